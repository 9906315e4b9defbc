/*
 * Wraps the SharedPreferences store named "AdsSettings", fetched through AppUtils when built from
 * a Context.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import utils.AppUtils;

public final class AdsSettings {
    public final SharedPreferences prefs;


    public AdsSettings(Context context) {
        SharedPreferences preferences = AppUtils.getPreferences(context, "AdsSettings");
        this.prefs = preferences;
    }
}
