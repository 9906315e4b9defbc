package app.events;

import events.AnimationCallback;
import events.ShutdownListener;
import events.VpnPermissionCallback;
import events.VpnStatusListener;

import navigation.AdGate;

import vpn.ConnectionStateCallback;
import vpn.VpnStatusCallback;

/**
 * The app's event hub: one channel per kind of event. Where the code names one channel two ways,
 * both names hold the same channel.
 */
public final class BackPressRegistry {
    /**
     * The channels are static, so this instance only carries setEnabled.
     */
    public static final BackPressRegistry INSTANCE = new BackPressRegistry();

    public static final Channel<VpnStatusListener> VPN_STATUS = new Channel<>();
    /**
     * Same object as VPN_STATUS, so subscribing through either name reaches the same listeners.
     */
    public static final Channel<VpnStatusListener> statusListeners = VPN_STATUS;
    public static final Channel<ShutdownListener> SHUTDOWN = new Channel<>();
    public static final Channel<ShutdownListener> shutdownListeners = SHUTDOWN;
    public static final Channel<VpnStatusCallback> STATUS = new Channel<>();
    public static final ConnectManager CONNECTION = new ConnectManager();
    public static final ConnectManager connectManager = CONNECTION;
    public static final AdEventBus eventBus = new AdEventBus();
    /**
     * Same object as eventBus. Both names reach the same listeners.
     */
    public static final AdEventBus REWARD = eventBus;
    public static final AdCallbackRegistry callbacks = new AdCallbackRegistry();
    public static final Channel<VpnPermissionCallback> permissionRequests = new Channel<>();
    public static final Channel<AnimationCallback> animationRequests = new Channel<>();
    public static final Channel<ConnectionStateCallback> dispatcher = new Channel<>();

    // The screen that handles Back before the activity does, if one is shown.
    public static AdGate backPressHandler;

    // Turns connection events on or off.
    public void setEnabled(boolean enabled) {
        // Only the connection channel is switched. All other channels stay as they are.
        CONNECTION.setEnabled(enabled);
    }
}
