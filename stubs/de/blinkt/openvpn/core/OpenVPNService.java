package de.blinkt.openvpn.core;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the OpenVPN module's service (the module is not served here, and a tunnel is a
 * device): the notification's title and small icon that the app sets, and a tunnel that the app's
 * connect code starts and stops. It reports CONNECTING, then CONNECTED half a second later, then
 * each second the bytes the device received and sent since the start; NOPROCESS when stopped.
 */
public class OpenVPNService {
    public static String notification_title;
    public static int notif_small_icon;

    /** Told of the tunnel's state and byte counts, on the main thread. */
    public interface StateListener {
        void updateState(String state);

        void updateByteCount(long in, long out);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static StateListener listener;

    public static void startVpn(String host, StateListener stateListener) {
        stopVpn();
        listener = stateListener;
        long rxAtStart = TrafficStats.getTotalRxBytes();
        long txAtStart = TrafficStats.getTotalTxBytes();
        stateListener.updateState("CONNECTING");
        handler.postDelayed(new Runnable() {
            boolean connected;

            @Override
            public void run() {
                if (!connected) {
                    connected = true;
                    stateListener.updateState("CONNECTED");
                } else {
                    stateListener.updateByteCount(TrafficStats.getTotalRxBytes() - rxAtStart,
                            TrafficStats.getTotalTxBytes() - txAtStart);
                }
                handler.postDelayed(this, 1000L);
            }
        }, 500L);
    }

    public static void stopVpn() {
        handler.removeCallbacksAndMessages(null);
        StateListener stopped = listener;
        listener = null;
        if (stopped != null) {
            stopped.updateState("NOPROCESS");
        }
    }
}
