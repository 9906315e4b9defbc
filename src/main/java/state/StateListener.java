package state;

/** Told of the connection's timer and of toggle requests. */
public interface StateListener {
    void onToggle();

    /**
     * Called once a second with the milliseconds since the session started.
     */
    void onTimerTick(long millis);
}
