/*
 * Handles the result of one rewarded ad load for a given server and category. A failed load is
 * retried by posting an AdLoadRunnable to the main thread, counting attempts in the helper's
 * retryCount, and once the retries are used up a failed result is published on the shared event
 * bus. A successful load stores the ad on the helper, publishes loaded, shows the ad unless the
 * helper was marked dismissed, and attaches a RewardedAdCallback.
 */
package app.rewardedads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import utils.AppUtils;
import app.events.AdEvent;
import app.events.AdEventBus;
import app.events.AdResult;
import app.events.BackPressRegistry;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.ResultKt;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    public final ServerPanelHelper owner;
    public final int serverId;
    public final int catId;

    public AdLoadCallback(ServerPanelHelper owner, int serverId, int catId) {
        this.owner = owner;
        this.serverId = serverId;
        this.catId = catId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        StringBuilder sb = new StringBuilder();
        sb.append("@Rewarded Ad Failed To Load e: ");
        sb.append(e);
        ServerPanelHelper helper = owner;
        // Example: with retryCount at 0, the first three failures raise it to 1, 2 and 3 and each
        // schedules a new load; the fourth failure sees 3 and publishes failed instead.
        int retries = helper.retryCount;
        // Retry up to three times before reporting the failure
        if (retries < 3) {
            retries++;
            helper.retryCount = retries;
            AppUtils.showToast(helper.activity, "Retry getting ad", false);
            ServerPanelHelper owner2 = owner;
            int serverId = this.serverId;
            int catId = this.catId;
            try {
                // The runnable builds a new AdLoadCallback with the same ids, so the count carries
                // over through the shared helper.
                new Handler(Looper.getMainLooper()).postDelayed(new AdLoadRunnable(owner2, serverId, catId), 500);
            } catch (Throwable e2) {
                ResultKt.createFailure(e2);
            }
        } else {
            AdEventBus eventBus = BackPressRegistry.eventBus;
            AdEvent failed = AdEvent.failed;
            boolean rewardEarned = helper.rewardEarned;
            // The failed result carries the helper's current rewardEarned flag, as the loaded
            // result does.
            eventBus.publish(new AdResult(failed, this.serverId, this.catId, rewardEarned));
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        ServerPanelHelper helper = owner;
        helper.rewardedAd = ad;
        AdEventBus eventBus = BackPressRegistry.eventBus;
        AdEvent loaded = AdEvent.loaded;
        boolean rewardEarned = helper.rewardEarned;
        eventBus.publish(new AdResult(loaded, serverId, catId, rewardEarned));
        ServerPanelHelper owner2 = owner;
        // dismissed is set by the loading dialog's Cancel, so an ad that arrives after a cancel is
        // stored and published but not shown.
        if (!owner2.dismissed) {
            RewardedAd rewardedAd = owner2.rewardedAd;
            if (rewardedAd != null) {
                Activity activity = owner2.activity;
                int serverId2 = this.serverId;
                int catId2 = this.catId;
                rewardedAd.show(activity, new RewardEarnedListener(owner2, serverId2, catId2));
            }
        }
        ServerPanelHelper owner3 = owner;
        RewardedAd rewardedAd2 = owner3.rewardedAd;
        if (rewardedAd2 != null) {
            // The content callback is attached to whatever ad the helper holds, whether or not it
            // was shown above.
            rewardedAd2.setFullScreenContentCallback(new RewardedAdCallback(owner3, serverId, catId));
        }
    }
}
