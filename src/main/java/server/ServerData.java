package server;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.connect.ConnectionState;
import app.core.AppState;
import app.events.BackPressRegistry;

import de.blinkt.openvpn.core.OpenVPNService;

import io.tools.models.api.Server;
import io.tools.models.api.SessionServerItem;

import shared.helpers.AsyncJob;

import state.ConnectRequest;
import state.ServerDetails;
import state.SessionHolder;
import state.StateListener;
import state.StateTracker;
import state.TrafficListener;

import vpn.ConnectionStateCallback;
import vpn.VpnStatusCallback;

/**
 * The VPN session: starts and stops the tunnel, keeps its state, and tells the app's listeners of
 * every state change, each second of the session and each traffic count. Created at start-up.
 */
public final class ServerData implements OpenVPNService.StateListener {
    public static ServerData instance;

    public final Context context;
    public final Connection connection = new Connection();
    public final StateTracker state = new StateTracker();
    public final ServerDetails details = new ServerDetails(state, connection);
    public final AppState app = new AppState();
    public AsyncJob connectJob;
    // A connect that waits for the VPN permission.
    public ConnectRequest pendingRequest;

    /**
     * Main-thread handler. The tick, the connect steps and state changes all run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Milliseconds since the CONNECTED state. For example, 90 s in gives 90000.
            long elapsed = System.currentTimeMillis() - details.session.startTime;
            // Copied so a listener may add or remove itself while it is being told.
            for (StateListener listener : new java.util.ArrayList<>(state.listeners)) {
                listener.onTimerTick(elapsed);
            }
            // Reposts itself every second until NOPROCESS removes it.
            handler.postDelayed(this, 1000L);
        }
    };

    public ServerData(Context context) {
        this.context = context;
    }

    /** The connection's state; each change reaches the screen's listeners. */
    public final class Connection {
        public ConnectionState state = ConnectionState.Ready;

        public void setState(ConnectionState newState) {
            // Set before the callbacks, so any callback reading the state sees the new value.
            state = newState;
            // The dispatcher callbacks get false as the second argument and the STATUS ones get
            // true.
            for (ConnectionStateCallback callback : BackPressRegistry.dispatcher.active()) {
                callback.onStateChanged(newState, false);
            }
            for (VpnStatusCallback callback : BackPressRegistry.STATUS.active()) {
                callback.onStatusChanged(newState, true);
            }
        }

        public boolean isConnected() {
            return state == ConnectionState.Connected;
        }

        // Connecting or connected.
        public boolean isOn() {
            return state == ConnectionState.Connecting || state == ConnectionState.Connected;
        }
    }

    // Starts the tunnel to the server; called from the connect job.
    public void connect(Server server) {
        // Posted to the main thread, since the connect job calls this from off it.
        handler.post(() -> {
            // Stored before the tunnel starts, because the CONNECTED state reads its sid.
            details.session.server = server;
            connection.setState(ConnectionState.Connecting);
            OpenVPNService.startVpn(server.getIp(), this);
        });
    }

    public void disconnect() {
        // Runs first, so the pending request and connect job are dropped before the tunnel stops.
        reset();
        OpenVPNService.stopVpn();
        // Also when no tunnel had started yet.
        if (connection.state != ConnectionState.Disconnected) {
            connection.setState(ConnectionState.Disconnected);
        }
    }

    // Drops a pending or running connect attempt.
    public void reset() {
        pendingRequest = null;
        state.active = false;
        if (connectJob != null) {
            // A cancel is not reported as an error by AsyncJob, so no error handler runs for it.
            connectJob.cancel("");
            connectJob = null;
        }
    }

    // Turns the connection events on or off.
    public void setEnabled(boolean enabled) {
        BackPressRegistry.CONNECTION.setEnabled(enabled);
    }

    @Override
    public void updateState(String vpnState) {
        SessionHolder session = details.session;
        if ("CONNECTED".equals(vpnState)) {
            // Counters restart at 0, so the first byte count's speed is measured from zero.
            session.startTime = System.currentTimeMillis();
            session.bytesIn = 0;
            session.bytesOut = 0;
            // The connect is no longer under way.
            state.active = false;
            AppState.connection.currentSession = new SessionServerItem(session.server.getSid());
            connection.setState(ConnectionState.Connected);
            // Starts the tick at once. It then repeats every second.
            handler.post(tick);
        } else if ("NOPROCESS".equals(vpnState)) {
            // Stops the tick. States other than these two change nothing here.
            handler.removeCallbacks(tick);
            AppState.connection.currentSession = null;
            connection.setState(ConnectionState.Disconnected);
        }
    }

    @Override
    public void updateByteCount(long in, long out) {
        SessionHolder session = details.session;
        // Speeds are the change since the last count, one second earlier, in KB/s.
        long dnKBps = (in - session.bytesIn) / 1024;
        long upKBps = (out - session.bytesOut) / 1024;
        session.bytesIn = in;
        session.bytesOut = out;
        // Copied for the same reason as in the tick.
        for (TrafficListener listener : new java.util.ArrayList<>(session.listeners)) {
            // Up comes before down here, the reverse of the order they are computed in.
            listener.onTrafficUpdate(in, out, upKBps, dnKBps);
        }
    }
}
