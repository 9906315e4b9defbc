package core;

import android.content.SharedPreferences;

/** Flags of the connect ad, and the default preferences; set at start-up. */
public final class AppGlobals {
    public static SharedPreferences prefs;
    // A connect ad waits to be shown.
    public static boolean connectAdPending;
    // The connect ad's wait dialog was shown.
    public static boolean adShowing;
}
