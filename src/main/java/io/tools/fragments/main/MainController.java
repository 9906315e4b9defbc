/*
 * Connects the main screen to the shared VPN state. The constructor adds the controller as a
 * listener on the ServerData session and state holders and removes it on activity destroy. It also
 * registers itself and helper callbacks with AdController under BackPressRegistry keys, each tied
 * to the activity lifecycle. Connect, disconnect and toggle requests pass through the
 * DisconnectController. Traffic counters and timer ticks go to the TimerCallback, with timer text
 * set on the UI thread.
 */
package io.tools.fragments.main;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.connect.DisconnectController;
import app.connect.RewardedAdListener;
import app.connect.RunDisconnectAction;
import connect.StatsUpdater;
import app.connect.TimerCallback;

import app.dialogs.DialogFactory;

import androidx.appcompat.widget.o_2;

import ui.AppCompatActivityRef;

import io.tools.models.api.Server;

import events.AdController;
import events.AnimationCallback;
import app.events.BackPressRegistry;
import events.ConnectMode;
import events.RegistryListener;
import events.ShutdownListener;
import events.VpnStatusListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import ads.InterstitialController;

import kotlin.collections.CollectionsKt;

import runtime.Result;
import kotlin.Unit;

import servers.ServerList;

import utils.AppUtils;

import app.core.AppState;
import state.ConnectRequest;
import state.ConnectionSettings;
import server.ServerData;
import state.ServerDetails;
import state.SessionHolder;
import state.StateListener;
import state.StateTracker;
import state.TrafficListener;

import kotlin.jvm.functions.Function0;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Addon controller class to provide additional functionality to the view and
 * user interactive options.
 *
 * @param   activity        The main activity context.
 * @param   timerCallback    Simple interface to update the timer view.
 * @param   frag            The controlling fragment to interact with.
 */
public final class MainController implements ControlPanel.Listener,
        TrafficListener,
        StateListener,
        ShutdownListener,
        VpnStatusListener {

    /**
     * Shared with SessionResetTask, which resets it from the UI thread.
     */
    public final TimerCallback timerHolder;
    public final ServerList serverList;
    public final AppCompatActivityRef activity;
    public final StatsUpdater statsUpdater;
    public final DisconnectController connectionController;

    /**
     * The ServerData instance captured at construction; toggleConnection and onTrafficUpdate read
     * its details on every call.
     */
    public final ServerData vpnManager;
    public CountDownTimer connectAdTimer;

    public MainController(AppCompatActivityRef activity,
                          TimerCallback timerCallback,
                          MainFrag frag) {
        Intrinsics.f("frag", frag);

        this.activity = activity;

        timerHolder = timerCallback;

        serverList = new ServerList(activity, frag);
        statsUpdater = new StatsUpdater(timerCallback, activity);
        // Built after serverList because the DisconnectController is given that list.
        connectionController = new DisconnectController(activity, serverList);

        ServerData dataM = ServerData.instance;
        // Construction fails if App.onCreate has not yet set ServerData.instance.
        Intrinsics.checkNotNull(dataM);
        vpnManager = dataM;
        InterstitialController adManager = new InterstitialController(activity);

        // Each link of the chain is checked, so a missing details, session or state simply skips
        // that registration.
        if (ServerData.instance != null) {
            ServerDetails details = ServerData.instance.details;
            if (details != null) {
                SessionHolder session = details.session;
                if (session != null) session.listeners.add(this);
            }
        }
        if (ServerData.instance != null) {
            ServerDetails details = ServerData.instance.details;
            if (details != null) {
                StateTracker tracker = details.state;
                if (tracker != null) tracker.listeners.add(this);
            }
        }
        // The shared server data outlives the screen: this controller leaves it with the activity.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Removal uses the ServerData captured at construction, not whatever
            // ServerData.instance holds at destroy time.
            if (event == Lifecycle.Event.ON_DESTROY) {
                dataM.details.session.listeners.remove(this);
                dataM.details.state.listeners.remove(this);
            }
        });

        // Five registrations follow, each passing the activity lifecycle along with its listener.
        AdController.register(BackPressRegistry.SHUTDOWN, activity.getLifecycle(), this, 2);
        AdController.register(BackPressRegistry.STATUS,
                activity.getLifecycle(),
                new app.connect.VpnStatusListener(this), 2);
        AdController.register(BackPressRegistry.REWARD, activity.getLifecycle(), new RewardedAdListener(this), 2);
        AdController.register(BackPressRegistry.VPN_STATUS, activity.getLifecycle(), this, 2);
        AdController.register(BackPressRegistry.CONNECTION, activity.getLifecycle(),
                new AnimationCallback() {
            @Override
            public final void onStateChanged(boolean enabled) {
            }

            @Override
            public final void onDisconnect() {
                connectionController.disconnectWithAd();
            }

            @Override
            public final void onReset() {
                try {
                    // The reset is handed to the UI thread because it touches the timer view; a
                    // failure to post is caught and dropped.
                    AppUtils.runOnUiThread(new SessionResetTask(MainController.this));
                    Unit result = Unit.INSTANCE;
                } catch (Throwable error) {
                    o_2.b(error);
                }
            }

            @Override
            public final void onConnect(int mode, int sid, ConnectMode cMode) {
                Object result;
                try {
                    // Linear search for the first server whose sid matches; for sids 3, 7, 7 and a
                    // request for 7, the first 7 wins. If none matches, serverFound stays null and
                    // ConnectionSettings receives null.
                    Iterator<Server> iterator = AppState.servers.iterator();
                    Server serverFound = null;
                    ConnectionSettings model;

                    while (iterator.hasNext()) {
                        Server element = iterator.next();
                        if (element.getSid() == sid) {
                            serverFound = element;
                            break;
                        }
                    }

                    model    = new ConnectionSettings(mode, serverFound, cMode);
                    // The chosen settings are published globally before the connection starts, so
                    // code reading AppState.connection during the attempt sees them.
                    AppState.connection = model;
                    // The timer is reset and the CONNECTION entry disabled before startConnect, so
                    // a new session starts from zero.
                    timerHolder.reset();
                    BackPressRegistry.CONNECTION.setEnabled(false);
                    AppState.recentServerIds.contains(sid);

                    connectionController.startConnect(new ConnectRequest(cMode, sid));
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    result = o_2.b(error);
                }
                Result.a(result);
            }
        }, 2);

        ServerData managerM = ServerData.instance;
        if (managerM != null) {
            ServerDetails details = managerM.details;
            if (details != null) {
                // If the VPN is already connected when the screen is built, the session's byte
                // counters are shown at once rather than waiting for the next traffic update.
                if (details.isConnected()) {
                    timerCallback.reset();
                    SessionHolder session = details.session;
                    long start = session.startTime;
                    timerCallback.updateTraffic(session.bytesIn, session.bytesOut);
                }
            }
        }
    }

    @Override
    public void onDisconnectRequested() {
        connectionController.disconnectWithAd();
    }

    @Override
    public void onRefresh() {
        ArrayList listeners = BackPressRegistry.STATUS.listeners;
        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listeners, 10));
        // Every STATUS listener is refreshed in list order.
        for (RegistryListener listener : (ArrayList<RegistryListener>) listeners) {
            listener.refresh();
            results.add(Unit.INSTANCE);
        }
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onIdle() {
    }

    // -------- Interface tracking VPN connection changes --------

    /**
     * Passes the traffic counters to the timer view while connected.
     *
     * @param inSize
     * @param outSize
     * @param upKBps
     * @param dnKBps
     */
    @Override
    public void onTrafficUpdate(long inSize, long outSize, long upKBps, long dnKBps) {
        if( !vpnManager.details.isConnected() ) {
            return;
        }
        // Update traffic counters
        timerHolder.updateTraffic(inSize, outSize);
    }

    @Override
    public void onToggle() {
        toggleConnection();
    }

    @Override
    public void onTimerTick(long millis) {
        // Converts elapsed milliseconds to H:M:S; for 3,725,000 ms, seconds is 3725, hours 1,
        // minutes 62 − 60 = 2 and seconds 5, giving 01:02:05. Hours do not wrap, and %02d only
        // sets a minimum width, so 100 hours shows as 100:00:00.
        final class UpdateText extends Lambda implements Function0 {
            UpdateText() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TextView timerView = timerHolder.timerView;
                // If no timer view is attached, the tick is dropped.
                if (timerView != null) {
                    long seconds = millis / 1000;

                    long hrs = (seconds / 3600);
                    long minutes = (seconds / 60) - (hrs * 60);
                    seconds = seconds % 60;
                    // Locale.ENGLISH keeps ASCII digits whatever the device locale.
                    String string = String.format(Locale.ENGLISH,
                            "%02d:%02d:%02d", Arrays.copyOf(new Object[]{hrs, minutes, seconds}, 3));
                    Intrinsics.e("format(locale, format, *args)", string);
                    timerView.setText(string);
                }
                return Unit.INSTANCE;
            }
        }
        // The text is set from the UI thread, since a TextView must only be changed there.
        AppUtils.runOnUiThread(new UpdateText());
    }

    /**
     * Disconnects, asks before stopping a connection attempt, or starts a new
     * connection, depending on the current state.
     */
    public final void toggleConnection() {
        // Only used in the last branch: automatic mode with sid 0.
        final ConnectRequest transaction = new ConnectRequest(ConnectMode.auto, 0);
        // If the VPN is currently connected, disconnect.
        if ( vpnManager.details.isConnected() ) {
            connectionController.disconnectWithAd();
        }
        // Ask before cancelling a connection that is still being established.
        else if ( vpnManager.details.isConnecting() ) {
            final DisconnectController daddy = connectionController;
            Context ctx = daddy.context;
            String ask = ctx.getString(io.tools.next.R.string.stop_connecting_ask);
            Intrinsics.e("ctx.getString(R.string.stop_connecting_ask)", ask);
            String stop = daddy.context.getString(io.tools.next.R.string.stop);
            Intrinsics.e("ctx.getString(R.string.stop)", stop);
            // The dialog shows the question with a stop button, and RunDisconnectAction(daddy) is
            // passed as the action for that stop choice.
            DialogFactory.createDialog(ctx, ask, null, stop, null, null, null, new RunDisconnectAction(daddy),
                    false,false,
                    1908);
        }
        else {
            // A connect brings up the server sheet, where a server can be picked.
            for (AnimationCallback callback : BackPressRegistry.animationRequests.active()) {
                // Each active animation request is told to open its sheet before the connect
                // starts.
                callback.onSheetToggle(true);
            }
            connectionController.startConnect(transaction);
        }
    }
}
