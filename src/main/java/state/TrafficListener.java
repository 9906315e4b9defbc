package state;

/** Told of the session's byte counters and current speeds. */
public interface TrafficListener {
    /**
     * Speeds are whole KB/s. Note that up comes before down.
     */
    void onTrafficUpdate(long inSize, long outSize, long upKBps, long dnKBps);
}
