/*
 * Opens the app's private SharedPreferences file named "Auth" (mode 0) and keeps it in a public
 * field for callers.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import za.i_2;

public final class AuthPrefs {
    public final SharedPreferences prefs;

    public AuthPrefs(Context ctx) {
        i_2.f("ctx", ctx);
        this.prefs = ctx.getSharedPreferences("Auth", 0);
    }
}
