package core;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Flags of the connect ad, the default preferences and the analytics instance; set at start-up. */
public final class AppGlobals {
    /**
     * Null until start-up assigns it; the two flags start false, the Java default for a static
     * boolean.
     */
    public static SharedPreferences prefs;
    // A connect ad waits to be shown.
    public static boolean connectAdPending;
    // The connect ad's wait dialog was shown.
    public static boolean adShowing;
    // The analytics instance.
    public static FirebaseAnalytics fa;
}
