package app.render;

import app.databinding.ServerItemBinding;
import app.views.ImageLoader;

import io.tools.models.api.Server;

import ping.TargetsFragment;

/** Shows the parts of a server row that change: its usage and its last ping time. */
public final class ServerBinder {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private ServerBinder() {
    }

    public static void bind(Server server, ServerItemBinding binding) {
        ImageLoader.setUsage(binding, server.getUsage());
        Integer time = TargetsFragment.pingTimes.get(server.getSid());
        // A server with no ping yet shows empty text, not "0 ms".
        binding.ping.setText(time == null ? "" : time + " ms");
    }
}
