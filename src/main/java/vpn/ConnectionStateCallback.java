/*
 * Told of each state change Connection.setState makes; it passes false.
 */
package vpn;

import app.connect.ConnectionState;

public interface ConnectionStateCallback {
    void onStateChanged(ConnectionState state, boolean z);
}
