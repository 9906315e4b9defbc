/*
 * Marks the attempt as rewarded when the user earns the reward: it sets the helper's rewardEarned
 * flag, which later opened and closed results carry, and publishes a rewarded result with the flag
 * set to true for its server and category.
 */
package app.rewardedads;

import app.events.AdEvent;
import app.events.AdResult;
import app.events.BackPressRegistry;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final ServerPanelHelper owner;
    public final int serverId;
    public final int catId;

    public RewardEarnedListener(ServerPanelHelper owner, int serverId, int catId) {
        this.owner = owner;
        this.serverId = serverId;
        this.catId = catId;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ServerPanelHelper owner = this.owner;
        int serverId = this.serverId;
        int catId = this.catId;
        owner.rewardEarned = true;
        BackPressRegistry.eventBus.publish(new AdResult(AdEvent.rewarded, serverId, catId, true));
    }
}
