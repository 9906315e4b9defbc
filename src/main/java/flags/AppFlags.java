package flags;

/** True on the app's first launch; read from the default preferences at start-up. */
public final class AppFlags {
    /**
     * False until start-up sets it, the Java default for a static boolean.
     */
    public static boolean firstLaunch;
}
