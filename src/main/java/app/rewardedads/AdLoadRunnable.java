package app.rewardedads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Posted with a delay by AdLoadCallback to retry a failed load; resets the reward flag and
 * requests a fresh rewarded ad.
 */
public final class AdLoadRunnable implements Runnable {
    public final ServerPanelHelper owner;
    public final int serverId;
    public final int catId;

    public AdLoadRunnable(ServerPanelHelper owner, int serverId, int catId) {
        this.owner = owner;
        this.serverId = serverId;
        this.catId = catId;
    }

    @Override
    public final void run() {
        ServerPanelHelper owner = this.owner;
        int serverId = this.serverId;
        int catId = this.catId;
        // A retry belongs to the same attempt: a cancel of its loading dialog still holds.
        owner.rewardEarned = false;
        Activity activity = owner.activity;
        AdRequest.Builder builder = new AdRequest.Builder();
        RewardedAd.load(activity, "ca-app-pub-0000000000000000/0000000000", builder.build(), new AdLoadCallback(owner, serverId, catId));
    }
}
