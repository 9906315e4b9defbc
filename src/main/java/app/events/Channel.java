package app.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The listeners of one kind of app event. While disabled it keeps its listeners but delivers
 * nothing.
 */
public class Channel<T> {
    public final ArrayList<T> items = new ArrayList<>();
    /**
     * The same list as items, not a copy, so adding through either name changes one list.
     */
    public final ArrayList<T> listeners = items;
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // A copy, so that a listener may unsubscribe while it is being called.
    public List<T> active() {
        // When disabled it returns an empty list, but items stays unchanged.
        return enabled ? new ArrayList<>(items) : Collections.<T>emptyList();
    }
}
