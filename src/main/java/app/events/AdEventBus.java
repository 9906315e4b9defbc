package app.events;

/** The rewarded-ad channel: each published result reaches every listener. */
public final class AdEventBus extends Channel<AdEventListener> {
    public void publish(AdResult result) {
        // active() returns a copy, so a listener may unsubscribe during delivery.
        for (AdEventListener listener : active()) {
            listener.onAdResult(result);
        }
    }
}
