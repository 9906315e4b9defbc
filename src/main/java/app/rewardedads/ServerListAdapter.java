/*
 * Binds each server of one category to a row and keeps enabled servers' usage refreshing once a
 * second. Each bind derives the row's lock icon from AppState.rewardedIds and its disconnect label
 * from the current session, and installs a ServerClickHandler sharing the row's connecting flag.
 * Refresh tasks run on the adapter's Timer and are stored on the view holder, to be cancelled on
 * rebind, and in usageTimer; refreshEnabled lets the tasks skip their rebind without being
 * cancelled.
 */
package app.rewardedads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;
import io.tools.models.api.SessionServerItem;
import io.tools.models.api.TargetModel;
import io.tools.next.R;

import java.util.Timer;

import utils.AppUtils;
import app.core.AppState;
import server.ServerData;
import app.databinding.ServerItemBinding;
import app.render.ServerBinder;
import app.views.ImageLoader;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ServerListAdapter extends RecyclerView.Adapter {
    public final Context ctx;
    public final TargetModel cat;
    public UsageRefreshTask usageTimer;
    /**
     * Read by each UsageRefreshTask on every tick; false pauses the rebinds while the tasks stay
     * scheduled.
     */
    public boolean refreshEnabled;
    // One thread runs the rows' usage refreshes; the sheet cancels it when its view goes.
    public final Timer timer = new Timer();

    public ServerListAdapter(Context ctx, TargetModel cat) {
        this.ctx = ctx;
        this.cat = cat;
        refreshEnabled = true;
    }

    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        // The usage refresh of the server this row shows now.
        public UsageRefreshTask refreshTask;

        public ServerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    @Override
    public final int getItemCount() {
        return cat.getServers().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ServerItemBinding binding = ServerItemBinding.bind(((ServerViewHolder) holder).itemView);
        // A recycled row stops refreshing the server it showed before.
        if (((ServerViewHolder) holder).refreshTask != null) {
            ((ServerViewHolder) holder).refreshTask.cancel();
        }
        Object obj = cat.getServers().get(i);
        final Server cur = (Server) obj;
        binding.selectedLocation.setText(cur.getName());
        binding.signalAV.setAdjustViewBounds(true);
        // Example: with four servers the last index is 3, so only the fourth row hides its
        // divider.
        binding.divider.setVisibility(i == CollectionsKt.getLastIndex(cat.getServers()) ? View.GONE : View.VISIBLE);
        boolean free = ArraysKt.contains(new ServerCostTypes[]{ServerCostTypes.premiumRewarded, ServerCostTypes.rewarded}, cur.getCostType());
        // The flag is reloaded from AppState.rewardedIds on every bind, so a reward recorded by
        // RewardResultListener survives the row being recycled.
        cur.set_hasBeenRewarded(AppState.rewardedIds.contains(cur.getSid()));
        if (free) {
            binding.costTypeIcon.setImageResource(cur.get_hasBeenRewarded() ? R.drawable.ic_open_lock : R.drawable.ic_ad);
            binding.costTypeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.costTypeIcon.setVisibility(View.GONE);
        }
        // A new flag per bind, so rebinding resets the row to the current session's state.
        final BooleanRef connecting = new BooleanRef();
        ServerData sData = ServerData.instance;
        SessionServerItem currentSession = sData.app.connection.currentSession;
        connecting.element = currentSession != null && currentSession.getSid() == cur.getSid();
        if (connecting.element) {
            binding.choose.setText(ctx.getString(R.string.disconnect));
        }
        AppUtils.onClick(binding.getRoot(), new ServerClickHandler(cur, this, connecting, binding, free));
        ServerBinder.bind(cur, binding);
        // A server under maintenance shows usage 0 on a tinted background and gets no refresh
        // task, leaving the holder with only its cancelled one.
        if (cur.getState().equals("maintenance")) {
            binding.getRoot().setBackgroundColor(Color.parseColor("#88F3F3F3"));
            ImageLoader.setUsage(binding, 0);
            return;
        }
        ImageLoader.setUsage(binding, cur.getUsage());
        // Any state other than maintenance or enabled shows its usage once without refreshing.
        if ("enabled".equals(cur.getState())) {
            UsageRefreshTask refreshTask = new UsageRefreshTask(this, cur, binding);
            // The row keeps its task, to cancel it when it is bound again; the latest task is
            // also kept in usageTimer.
            timer.schedule(refreshTask, 1000, 1000);
            this.usageTimer = refreshTask;
            ((ServerViewHolder) holder).refreshTask = refreshTask;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_server, parent, false);
        return new ServerViewHolder(inflate);
    }
}
