/*
 * Reacts to results on the shared ad event bus for one server row and the dialog that started its
 * ad. A rewarded result for its server unlocks the row and records the id in AppState.rewardedIds
 * so later binds restore it; failed and closed results end its subscription, and failed or loaded
 * results close the loading dialog.
 */
package app.rewardedads;

import io.tools.models.api.Server;
import io.tools.next.R;

import app.core.AppState;
import app.databinding.ServerItemBinding;
import app.events.AdEvent;
import app.events.AdEventListener;
import app.events.AdResult;
import app.events.BackPressRegistry;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class RewardResultListener implements AdEventListener {
    public final Server server;
    public final ServerItemBinding binding;
    public final int serverId;
    public final RewardedAdDialog dialog;

    public RewardResultListener(Server server, ServerItemBinding binding, int serverId, RewardedAdDialog rewardedAdDialog) {
        this.server = server;
        this.binding = binding;
        this.serverId = serverId;
        this.dialog = rewardedAdDialog;
    }

    @Override
    public final void onAdResult(AdResult result) {
        // Only a reward for this listener's own server unlocks it.
        if (result.type == AdEvent.rewarded && result.serverId == this.serverId) {
            this.server.set_hasBeenRewarded(true);
            this.binding.costTypeIcon.setImageResource(R.drawable.ic_open_lock);
            ArrayList rewardedIds = AppState.rewardedIds;
            // The contains check keeps each id in the list at most once, even if another reward
            // arrives for the same server.
            if (!rewardedIds.contains(this.serverId)) {
                rewardedIds.add(Integer.valueOf(this.serverId));
            }
            // Unsubscribes after the reward; on opened it stays registered.
            BackPressRegistry.eventBus.listeners.remove(this);
        }
        AdEvent event = result.type;
        AdEvent failed = AdEvent.failed;
        // A closed ad ends the attempt too, rewarded or not.
        if (failed == event || AdEvent.closed == event) {
            BackPressRegistry.eventBus.listeners.remove(this);
        }
        if (ArraysKt.contains(new AdEvent[]{failed, AdEvent.loaded}, result.type)) {
            this.dialog.loadingDialog.dismiss();
        }
    }
}
