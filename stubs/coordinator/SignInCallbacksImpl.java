package coordinator;

import android.os.Handler;

import app.signin.internal.SignInCallbacksStub;

import results.SignInAccountResult;
import results.SignInCallbacks;

/**
 * Stand-in for Google sign-in's coordinator (play-services-base's SignInCoordinator, not served
 * here): the sign-in callbacks whose results are posted to {@code handler}'s thread. Like the
 * coordinator, it is the binder stub itself, which casts itself to this class for code 8.
 */
public class SignInCallbacksImpl extends SignInCallbacksStub implements SignInCallbacks {
    public final Handler handler;
    /** The last sign-in result a ResultPoster delivered, or null. */
    public SignInAccountResult result;

    public SignInCallbacksImpl(Handler handler) {
        this.handler = handler;
    }
}
