package events;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.events.Channel;

/** Subscribes listeners to the hub's channels, for as long as their owner lives. */
public final class AdController {
    // With an owner the listener leaves the channel when the owner is destroyed; the mask is the
    // Kotlin default-argument mask and is not needed here.
    public static <T> void register(Channel<T> channel, Lifecycle owner, T listener, int mask) {
        // The listener is added before the owner check, so with a null owner nothing here ever
        // removes it.
        channel.items.add(listener);
        if (owner != null) {
            owner.addObserver((LifecycleEventObserver) (source, event) -> {
                // Only destroy removes the listener; a stopped owner stays subscribed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    channel.items.remove(listener);
                }
            });
        }
    }
}
