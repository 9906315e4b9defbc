package io.tools.fragments.main;

/** The connection's control panel and what it tells its listener. */
public final class ControlPanel {
    /**
     * There are no default methods, so every listener implements all three events.
     */
    public interface Listener {
        void onDisconnectRequested();

        void onRefresh();

        void onClosed();
    }
}
