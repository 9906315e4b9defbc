package coordinator;

import android.os.Handler;

import results.SignInAccountResult;
import results.SignInCallbacks;

/**
 * Stand-in for Google sign-in's coordinator (play-services-base's SignInCoordinator, not served
 * here): the sign-in callbacks whose results are posted to {@code handler}'s thread.
 */
public class SignInCallbacksImpl implements SignInCallbacks {
    public final Handler handler;
    /** The last sign-in result a ResultPoster delivered, or null. */
    public SignInAccountResult result;

    public SignInCallbacksImpl(Handler handler) {
        this.handler = handler;
    }
}
