package events;

/** Told when every connection was stopped; the listener goes idle. */
public interface ShutdownListener {
    void onIdle();

    default void onShutdown() {
        // Shutdown defaults to onIdle, so a listener needs to implement only that.
        onIdle();
    }
}
