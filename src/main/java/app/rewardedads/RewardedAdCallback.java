/*
 * Forwards the full-screen events of a shown rewarded ad to the shared event bus as opened and
 * closed results for its server and category.
 */
package app.rewardedads;

import com.google.android.gms.ads.FullScreenContentCallback;

import utils.AppUtils;
import app.events.AdCallbackRegistry;
import app.events.AdEvent;
import app.events.AdEventBus;
import app.events.AdResult;
import app.events.BackPressRegistry;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final ServerPanelHelper owner;
    public final int serverId;
    public final int catId;

    public RewardedAdCallback(ServerPanelHelper owner, int serverId, int catId) {
        this.owner = owner;
        this.serverId = serverId;
        this.catId = catId;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppUtils.log("@Rewarded onRewardedAdClosed");
        AdCallbackRegistry callbacks = BackPressRegistry.callbacks;
        // The closed result carries rewardEarned, so a subscriber can tell whether
        // RewardEarnedListener set the flag during this attempt; the watch button clears it when
        // an attempt starts.
        BackPressRegistry.eventBus.publish(new AdResult(AdEvent.closed, serverId, catId, owner.rewardEarned));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdCallbackRegistry callbacks = BackPressRegistry.callbacks;
        AdEventBus eventBus = BackPressRegistry.eventBus;
        AdEvent opened = AdEvent.opened;
        boolean rewardEarned = owner.rewardEarned;
        eventBus.publish(new AdResult(opened, serverId, catId, rewardEarned));
    }
}
