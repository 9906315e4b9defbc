/*
 * Listens for rewarded-ad results for the main controller and shows a toast when a reward is
 * earned, when the ad is closed without a reward, and when loading fails.
 */
package app.connect;

import android.content.Context;

import io.tools.fragments.main.MainController;
import io.tools.next.R;

import utils.AppUtils;
import app.events.AdEvent;
import app.events.AdEventListener;
import app.events.AdResult;

public final class RewardedAdListener implements AdEventListener {
    public final MainController owner;

    public RewardedAdListener(MainController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdResult(AdResult event) {
        MainController controller = this.owner;
        // The three checks are separate ifs on event.type, and each event type matches at most one
        // of them.
        if (event.type == AdEvent.rewarded) {
            AppUtils.showToast(controller.activity, "Reward Completed ! \u2764 \n Click Connect Now !", true);
        }
        // A closed event shows the cancelled toast only when no reward was earned, so closing
        // after a reward shows nothing here.
        if (event.type == AdEvent.closed && !event.rewardEarned) {
            Context ctx = controller.activity;
            String string = ctx.getString(R.string.rewarded_canceled);
            AppUtils.showToast(ctx, string, false);
        }
        // The failure toast is short, while the reward toast is long and uses inline text rather
        // than a string resource.
        if (event.type == AdEvent.failed) {
            Context ctx = controller.activity;
            String string = ctx.getString(R.string.rewarded_load_failed);
            AppUtils.showToast(ctx, string, false);
        }
    }
}
