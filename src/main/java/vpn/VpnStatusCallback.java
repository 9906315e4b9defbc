package vpn;

import app.connect.ConnectionState;

import events.RegistryListener;

/** Listener of the VPN's status; a refresh asks it to show the current status again. */
public interface VpnStatusCallback extends RegistryListener {
    void onStart();

    /**
     * ServerData always passes true as the second argument.
     */
    void onStatusChanged(ConnectionState state, boolean z);
}
