/*
 * Offers a view over the shared session holder, connect tracker and connection, answering
 * connected or connecting by reading the connection state that ServerData's Connection.setState
 * updates.
 */
package state;

import app.connect.ConnectionState;

import server.ServerData;

/** The session and state of the connection, and where it stands. */
public final class ServerDetails {
    public final SessionHolder session = new SessionHolder();
    public final StateTracker state;
    public final ServerData.Connection connection;

    public ServerDetails(StateTracker state, ServerData.Connection connection) {
        this.state = state;
        this.connection = connection;
    }

    public boolean isConnected() {
        return connection.state == ConnectionState.Connected;
    }

    public boolean isConnecting() {
        return connection.state == ConnectionState.Connecting;
    }
}
