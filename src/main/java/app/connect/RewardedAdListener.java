package app.connect;

import android.content.Context;

import io.tools.fragments.main.MainController;
import io.tools.next.R;

import util.AppUtils;
import vpn.RewardedAdCallback;
import vpn.RewardedAdEvent;
import vpn.RewardedAdEventType;

public final class RewardedAdListener implements RewardedAdCallback {
    public final MainController owner;

    public RewardedAdListener(MainController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdEvent(RewardedAdEvent event) {
        MainController controller = this.owner;
        if (event.type == RewardedAdEventType.rewarded) {
            // Event kinds are checked separately; only a close without reward counts as cancelled.
            AppUtils.toast(controller.activity, "Reward Completed ! \u2764 \n Click Connect Now !", true);
        }
        if (event.type == RewardedAdEventType.closed && !event.rewardEarned) {
            Context ctx = controller.activity;
            String string = ctx.getString(R.string.rewarded_canceled);
            AppUtils.toast(ctx, string, false);
        }
        if (event.type == RewardedAdEventType.failed) {
            Context ctx = controller.activity;
            String string = ctx.getString(R.string.rewarded_load_failed);
            AppUtils.toast(ctx, string, false);
        }
    }
}
