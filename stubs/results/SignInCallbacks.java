package results;

/**
 * Stand-in for the Google sign-in callbacks interface (play-services-base's ISignInCallbacks, not
 * served here): the binder stub casts itself to it; no member is called.
 */
public interface SignInCallbacks {
}
