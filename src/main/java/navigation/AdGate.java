package navigation;

/** Handles Back before the activity does; true when it was handled. */
public interface AdGate {
    /**
     * Return false to let the activity handle Back as usual.
     */
    boolean onBackPressed();
}
