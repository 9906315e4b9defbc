package state;

import java.util.ArrayList;

/** Whether a connect is under way, and who follows the connection's timer. */
public final class StateTracker {
    public final ArrayList<StateListener> listeners = new ArrayList<>();
    /**
     * Set false on connect, on failure and on reset.
     */
    public boolean active;
}
