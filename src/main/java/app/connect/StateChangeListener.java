/*
 * Connection-state callback that forwards each state and flag to ConnectStateUpdater for the given
 * ConnectionTimer on the UI thread.
 */
package app.connect;

import utils.AppUtils;
import vpn.ConnectionStateCallback;

public final class StateChangeListener implements ConnectionStateCallback {
    public final ConnectionTimer timer;

    public StateChangeListener(ConnectionTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onStateChanged(ConnectionState state, boolean z) {
        ConnectionTimer owner = this.timer;
        AppUtils.runOnUiThread(new ConnectStateUpdater(owner, state, z));
    }
}
