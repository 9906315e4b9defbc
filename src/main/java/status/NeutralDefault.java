package status;

/** Set when the user dismissed the neutral default, which keeps previous ads from showing. */
public final class NeutralDefault {
    /**
     * Static, so it lasts until the process ends.
     */
    public static boolean dismissed;
}
