package ads;

/**
 * One ad place of a controller: its ad, its state (1 empty, 2 loading, 3 loaded, 4 failed), when
 * its load started and how often it was retried.
 */
public final class AdSlot<T> {
    public T ad;
    /**
     * Starts at 1, the empty state. States are plain ints, not an enum.
     */
    public int state = 1;
    public long loadStartedAt;
    public int retryCount;
}
