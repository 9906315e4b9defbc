package app.rewardedads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The rewarded-ad state of the server sheet: the activity that loads and shows the ad, the load
 * retries used, whether the current attempt earned its reward or was cancelled, and the loaded ad.
 */
public final class ServerPanelHelper {
    public final Activity activity;
    public int retryCount;
    public boolean rewardEarned;
    public boolean dismissed;
    public RewardedAd rewardedAd;

    public ServerPanelHelper(Activity activity) {
        // Only the activity is fixed. The other fields start at 0, false and null.
        this.activity = activity;
    }
}
