package state;

/** Whether an ad is on screen, and whether showing previous ads is suppressed once. */
public final class AdState {
    /**
     * Static, so both values last as long as the process.
     */
    public static boolean adVisible;
    public static boolean adSuppressed;
}
