package settings;

import ads.AdsSettings;

/** The ad settings, set at start-up. */
public final class AppSettings {
    /**
     * Null until it is set at start-up.
     */
    public static AdsSettings adsSettings;
}
