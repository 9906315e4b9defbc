package coordinator;

import results.SignInAccountResult;

/**
 * Stand-in for Google sign-in's result-posting Runnable (play-services-base, not served here):
 * when run on the coordinator's handler thread it hands the result to the coordinator.
 */
public final class ResultPoster implements Runnable {
    private final int kind;
    private final SignInCallbacksImpl target;
    private final SignInAccountResult result;

    public ResultPoster(int kind, SignInCallbacksImpl target, SignInAccountResult result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public void run() {
        target.result = result;
    }
}
