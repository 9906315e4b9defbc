package callbacks;

/**
 * A callback that a CallbackRegistry runs on the executor it was registered with; the registry
 * only takes it, so it has no members of its own.
 */
public interface Callback {
}
