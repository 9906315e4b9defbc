package requests;

/**
 * Stand-in for an unidentified library request type (possibly Glide's request.Request) that
 * callbacks.CallbackRegistry takes; no member is called.
 */
public interface Request {
}
