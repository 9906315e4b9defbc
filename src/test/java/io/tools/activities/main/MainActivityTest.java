/*
 * Drives MainActivity through a Robolectric lifecycle started from the launcher intent. It covers
 * back-press order, handling of the VPN permission result, notification intents routed to
 * listeners held in static registries, and what pausing does when ads are on. The tests share
 * static state: ServerData.instance, AdManager.loadedAds and the BackPressRegistry fields. setUp
 * clears the ad list, and tearDown runs the activity down to destroy.
 */
package io.tools.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import ads.AdManager;
import ads.InterstitialController;

import app.connect.ConnectionState;
import app.core.AppState;
import app.events.BackPressRegistry;

import events.AdController;
import events.AnimationCallback;
import events.ConnectMode;
import events.ShutdownListener;
import events.VpnPermissionCallback;
import events.VpnStatusListener;

import io.tools.fragments.main.FragmentsState;
import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;
import io.tools.next.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import server.ServerData;

import state.ConnectRequest;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ServerData data;

    @Before
    public void setUp() {
        // A null prepare result makes VpnService.prepare report that the VPN permission is already
        // held.
        ShadowVpnService.setPrepareResult(null);
        Context context = RuntimeEnvironment.getApplication();
        // Starting from the launcher intent gives the activity the same intent it gets at a normal
        // launch.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        data = ServerData.instance;
        AdManager.loadedAds.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Advances the main looper's clock, running whatever falls due within that time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchShowsTheConnectScreenAndTheDrawersFourItems() {
        assertTrue(FragmentsState.controller != null);
        ListView items = activity.findViewById(R.id.navListView);
        assertEquals(4, items.getAdapter().getCount());
    }

    @Test
    public void backGoesToTheWebPageThenTheDrawerThenTheBackStackThenTheActivity() {
        // A registered handler that returns true takes the press first, so the activity does not
        // finish.
        BackPressRegistry.backPressHandler = () -> true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Clearing the handler lets later presses reach the drawer and the back stack.
        BackPressRegistry.backPressHandler = null;

        activity.getSupportFragmentManager().beginTransaction().add(R.id.frag_container, new Fragment()).addToBackStack("x").commit();
        idleFor(100);
        // The drawer opens without animation, so it is open at once.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        idleFor(100);
        // The open drawer takes the press: the back stack stays.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.drawerLayout.closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        idleFor(100);
        // With the drawer closed, the press pops the back stack rather than finishing.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With nothing left to pop, the press finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionResetsAndToastsGrantedGoesOn() throws InterruptedException {
        data.pendingRequest = new ConnectRequest(ConnectMode.auto, 0);
        // A cancelled permission result for request 1001 drops the pending connect and toasts that
        // the permission is required.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertNull(data.pendingRequest);
        assertEquals(activity.getString(R.string.vpn_permission_required), ShadowToast.getTextOfLatestToast());

        // A single free server gives the granted connect a target.
        Server free = new Server(11, "Frankfurt 1", "127.0.0.1", "enabled", ServerCostTypes.free, 35, false, false);
        AppState.servers = Arrays.asList(free);
        data.pendingRequest = new ConnectRequest(ConnectMode.auto, 0);
        activity.onActivityResult(1001, Activity.RESULT_OK, null);
        // The connect finishes off the main thread, so this polls for up to about 10 s while
        // draining the looper.
        for (int i = 0; i < 1000 && !data.connection.isOn(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(data.connection.isOn());
        // Disconnects, so the next part starts from a connection that is off.
        data.disconnect();

        // Asked while the permission is already held, the connect goes on at once.
        data.pendingRequest = new ConnectRequest(ConnectMode.auto, 0);
        // Calls every active permission callback. Because prepare reports the permission as held,
        // the pending connect goes ahead.
        for (VpnPermissionCallback callback : BackPressRegistry.permissionRequests.active()) {
            callback.prepareVPNService();
        }
        for (int i = 0; i < 1000 && !data.connection.isOn(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(data.connection.isOn());
        data.disconnect();
    }

    @Test
    public void notificationIntentsReachTheirListeners() {
        AtomicBoolean extended = new AtomicBoolean();
        AtomicBoolean idle = new AtomicBoolean();
        AtomicBoolean sheetHidden = new AtomicBoolean();
        // Each listener is registered against the activity's lifecycle, so it is tied to this
        // activity.
        AdController.register(BackPressRegistry.statusListeners, activity.getLifecycle(), new VpnStatusListener() {
            @Override
            public void onExtendTime() {
                extended.set(true);
            }
        }, 2);
        AdController.register(BackPressRegistry.SHUTDOWN, activity.getLifecycle(), (ShutdownListener) () -> idle.set(true), 2);
        AdController.register(BackPressRegistry.animationRequests, activity.getLifecycle(), new AnimationCallback() {
            @Override
            public void onSheetToggle(boolean connecting) {
                sheetHidden.set(!connecting);
            }
        }, 2);

        MainActivity.handleIntent(new Intent().putExtra("action", "EXTEND_TIME_NOTIF"));
        assertTrue(extended.get());

        data.connection.setState(ConnectionState.Connected);
        MainActivity.handleIntent(new Intent().putExtra("action", "CONNECT_FROM_OPTIMAL_NOTIF"));
        // While connected, the optimal-connect action moves the state to Ready at once. The
        // shutdown listener runs only after a delay, which is why idle is still false here.
        assertEquals(ConnectionState.Ready, data.connection.state);
        assertFalse(idle.get());
        // 200 ms is enough for the delayed shutdown callback to run.
        idleFor(200);
        assertTrue(idle.get());

        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("open").show();
        // Dialogs tracked in MainActivityState are closed by the disconnect action.
        MainActivityState.dialogs.add(dialog);
        MainActivity.handleIntent(new Intent("io.ovpn.DISCONNECT_VPN"));
        assertFalse(dialog.isShowing());
        // The sheet toggle is called with connecting false.
        assertTrue(sheetHidden.get());
    }

    @Test
    public void leavingWhileConnectingWithAdsOnExitsTheAppButNotOnceConnected() {
        // Ads are turned on through the "AdsSettings" preferences, which the pause handling reads.
        AppUtils.getPreferences(activity, "AdsSettings").edit().putBoolean("show_ads", true).commit();
        data.connection.setState(ConnectionState.Connected);
        // Pausing while connected leaves the activity running.
        controller.pause();
        assertFalse(activity.isFinishing());

        controller.resume();
        data.connection.setState(ConnectionState.Connecting);
        controller.pause();
        // Pausing while connecting, with ads on, shows the exit message and finishes the activity.
        assertEquals(activity.getString(R.string.exit_suppress_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithAdsOnStartsTheAppOpenControllerOnce() {
        AppUtils.getPreferences(activity, "AdsSettings").edit().putBoolean("show_ads", true).commit();
        controller.pause();
        controller.resume();
        // Two pauses with a resume between them must still add only one app-open controller.
        controller.pause();
        int appOpen = 0;
        for (Object ad : AdManager.loadedAds) {
            // Only controllers tagged "AppOpenAd" are counted, so other ads loaded during the
            // pauses do not affect the total.
            appOpen += "AppOpenAd".equals(((InterstitialController) ad).tag) ? 1 : 0;
        }
        assertEquals(1, appOpen);
        assertFalse(activity.isFinishing());
    }
}
