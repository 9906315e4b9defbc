package events;

/** Told when the user asks from the notification to extend the session's time. */
public interface VpnStatusListener {
    /**
     * Empty by default, so a listener that ignores this event overrides nothing.
     */
    default void onExtendTime() {
    }
}
