/*
 * Runs on the adapter's timer thread and, while the adapter's refreshEnabled is true, posts a
 * ServerBindAction to the UI thread, so each tick rebinds the row with its server's current data.
 */
package app.rewardedads;

import io.tools.models.api.Server;

import java.util.TimerTask;

import utils.AppUtils;
import app.databinding.ServerItemBinding;

public final class UsageRefreshTask extends TimerTask {
    public final Server server;
    public final ServerItemBinding binding;
    public final ServerListAdapter adapter;

    public UsageRefreshTask(ServerListAdapter adapter, Server server, ServerItemBinding binding) {
        this.adapter = adapter;
        this.server = server;
        this.binding = binding;
    }

    @Override
    public final void run() {
        if (adapter.refreshEnabled) {
            AppUtils.runOnUiThread(new ServerBindAction(server, binding));
        }
    }
}
