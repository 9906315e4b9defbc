/*
 * Relays VPN status changes for the owning controller to ConnectStatusAction on the UI thread.
 */
package app.connect;

import io.tools.fragments.main.MainController;

import server.ServerData;

import utils.AppUtils;
import vpn.VpnStatusCallback;

public final class VpnStatusListener implements VpnStatusCallback {
    public final MainController owner;

    public VpnStatusListener(MainController controller) {
        this.owner = controller;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStatusChanged(ConnectionState state, boolean z) {
        AppUtils.runOnUiThread(new ConnectStatusAction(state, this.owner, z));
    }

    // Shows the current status again.
    @Override
    public final void refresh() {
        // ServerData.instance can be null, and then refresh does nothing; otherwise the current
        // state is replayed with the flag false.
        ServerData data = ServerData.instance;
        if (data != null) {
            onStatusChanged(data.connection.state, false);
        }
    }
}
