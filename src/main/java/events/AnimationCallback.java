package events;

/** Listener of connection and screen events; each listener overrides the ones it needs. */
public interface AnimationCallback {
    default void onConnect(int catId, int sid, ConnectMode mode) {
    }

    default void onDisconnect() {
    }

    // Stopping the connection is a disconnect.
    default void stop() {
        // A listener that overrides only onDisconnect is also told of stop.
        onDisconnect();
    }

    default void onReset() {
    }

    default void onStateChanged(boolean enabled) {
    }

    default void onRefresh() {
    }

    default void onProgress(int page, int total, ConnectMode mode) {
    }

    default void onSheetToggle(boolean connecting) {
    }
}
