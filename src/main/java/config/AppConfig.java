package config;

import android.content.SharedPreferences;

import ads.AdsSettings;

/** The app config's values as stored at start-up: the default preferences and the ad settings. */
public final class AppConfig {
    /**
     * Both fields are null until something assigns them, so they can be read only after start-up
     * has set them.
     */
    public static SharedPreferences prefs;
    public static AdsSettings adsSettings;
}
