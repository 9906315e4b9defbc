/*
 * Holds the SharedPreferences that AppUtils.getPreferences returns for allowed_apps; SaveStateTask
 * writes the selection through it.
 */
package allowedapps;

import android.content.Context;
import android.content.SharedPreferences;

import utils.AppUtils;

public final class AllowedAppsPrefs {
    public SharedPreferences preferences;

    public AllowedAppsPrefs(Context context) {
        this.preferences = AppUtils.getPreferences(context, "allowed_apps");
    }
}
