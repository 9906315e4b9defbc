package app.connect;

import io.tools.fragments.main.MainController;

import util.AppUtils;
import vpn.VpnState;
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
    public final void onStatusChanged(VpnState state, boolean z) {
        // Status updates are forwarded to the main thread along with the notify flag.
        AppUtils.postToMain(new ConnectStatusAction(state, this.owner, z));
    }
}
