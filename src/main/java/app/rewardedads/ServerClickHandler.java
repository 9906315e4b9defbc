/*
 * Decides what a tap on a server row does, checking in order: a full server or one under
 * maintenance only shows a message, a connected server is disconnected, an unlocked server is
 * connected and an ad-gated one opens the rewarded ad dialog. The connecting flag is a BooleanRef
 * shared with the adapter's bind for this row, so after a disconnect here the next tap takes the
 * connect path.
 */
package app.rewardedads;

import android.content.Context;
import android.view.View;

import io.tools.models.api.Limits;
import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;
import io.tools.next.R;

import utils.AppUtils;
import app.databinding.ServerItemBinding;
import events.AnimationCallback;
import app.events.BackPressRegistry;
import app.events.ConnectManager;
import events.ConnectMode;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ServerClickHandler extends Lambda implements Function1 {
    public final Server server;
    public final BooleanRef connecting;
    public final ServerItemBinding binding;
    public final ServerListAdapter adapter;
    /**
     * True when the adapter found the server's cost type to be premiumRewarded or rewarded.
     */
    public final boolean free;

    public ServerClickHandler(Server server, ServerListAdapter adapter, BooleanRef connecting, ServerItemBinding binding, boolean free) {
        super(1);
        this.server = server;
        this.adapter = adapter;
        this.connecting = connecting;
        this.binding = binding;
        this.free = free;
    }

    @Override
    public final Object invoke(Object obj) {
        if (server.is_full()) {
            AppUtils.showToast(adapter.ctx, "This server is full, please try another one \ud83d\ude2c", true);
        } else if ("maintenance".equals(server.getState())) {
            Context context = adapter.ctx;
            String string = context.getString(R.string.server_is_under_maintenance);
            AppUtils.showToast(context, string, false);
        } else if (connecting.element) {
            BackPressRegistry.connectManager.setEnabled(false);
            ArrayList animationCallbacks = BackPressRegistry.connectManager.animationCallbacks;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(animationCallbacks, 10));
            Iterator it = animationCallbacks.iterator();
            while (it.hasNext()) {
                ((AnimationCallback) it.next()).stop();
                list.add(Unit.INSTANCE);
            }
            binding.choose.setText("Choose");
            connecting.element = false;
        } else if (!free || server.get_hasBeenRewarded()) {
            if (server.getCostType() == ServerCostTypes.free || server.get_hasBeenRewarded()) {
                ConnectManager connectManager = BackPressRegistry.connectManager;
                int catId = adapter.cat.getCatId();
                int sid = server.getSid();
                ConnectMode connectMode = ConnectMode.direct;
                Limits limits = adapter.cat.getLimits();
                if (limits == null) {
                    // A category without limits connects with a default Limits object instead of
                    // null.
                    limits = new Limits();
                }
                connectManager.connect(catId, sid, connectMode, limits);
            } else {
                Context context = adapter.ctx;
                String string = context.getString(R.string.future_access_item);
                AppUtils.showToast(context, string, false);
            }
        } else {
            // The dialog shows itself from its constructor, so the reference is not used
            // afterwards.
            RewardedAdDialog rewardedAdDialog = new RewardedAdDialog(adapter.ctx, binding, server, server.getSid(), adapter.cat.getCatId());
        }
        return Unit.INSTANCE;
    }
}
