/*
 * Robolectric tests that put MainFrag into a host activity, drive it through its connect switch or
 * through the shared connection state, and check the resulting status text, layer visibility,
 * title, counters, toasts and dialogs. setUp replaces the static AppState and MainActivityState
 * collections with one free server in one category, auto mode and no dialogs, so every test starts
 * from the same global state. Tests read and steer the ServerData singleton through `data`.
 * tearDown disconnects it before destroying the activity, because the singleton outlives each
 * test. Background connect work is awaited with waitFor, which keeps idling the main looper so
 * that posted callbacks run.
 */
package io.tools.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.connect.ConnectionState;
import app.core.AppState;
import app.events.BackPressRegistry;

import events.ConnectMode;

import io.tools.activities.main.MainActivityState;
import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;
import io.tools.models.api.TargetModel;
import io.tools.next.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import server.ServerData;

import state.ConnectionSettings;

import ui.AppCompatActivityRef;

@RunWith(RobolectricTestRunner.class)
public class MainFragTest {
    /**
     * Owns the host activity's lifecycle: setUp builds it, one test recreates it, and tearDown
     * destroys it.
     */
    private ActivityController<AppCompatActivityRef> activityController;
    private MainFrag frag;
    private ServerData data;

    @Before
    public void setUp() {
        // The only server is free, has id 11 and is named "Frankfurt 1"; the connected title "Auto
        // | Frankfurt 1" is built from this name.
        Server free = new Server(11, "Frankfurt 1", "127.0.0.1", "enabled", ServerCostTypes.free, 35, false, false);
        // Fresh mutable lists replace the static ones, so servers added or removed by another test
        // class do not carry over.
        AppState.targets = new ArrayList<>(Arrays.asList(new TargetModel(1, "Germany", "country", Arrays.asList(free), null, "de")));
        AppState.servers = new ArrayList<>(Arrays.asList(free));
        // Auto mode with no chosen server, so the connect switch picks a server itself instead of
        // using a preset one.
        AppState.connection = new ConnectionSettings(0, null, ConnectMode.auto);
        MainActivityState.dialogs = new ArrayList<>();
        // The VPN permission was granted before.
        ShadowVpnService.setPrepareResult(null);
        // Zero traffic baselines make the session's byte counts equal exactly the totals that a
        // test sets later, for example 1536000 received bytes.
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        // setup() takes the activity through create, start and resume, so the fragment below can
        // be committed into a live activity.
        activityController = Robolectric.buildActivity(AppCompatActivityRef.class).setup();
        frag = new MainFrag();
        // commitNow attaches the fragment synchronously, so frag.binding and frag.timer are usable
        // as soon as setUp returns.
        activityController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        data = ServerData.instance;
    }

    @After
    public void tearDown() {
        // Disconnecting the shared singleton first keeps a running connection or job from leaking
        // into the next test.
        data.disconnect();
        activityController.destroy();
    }

    private static void idle() {
        // Runs every main-looper task that is due now without advancing the paused clock; delayed
        // tasks need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits for the background job, running the main looper meanwhile.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times, 10 ms apart, which is about ten seconds. The loop stops as
        // soon as the condition holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // A timeout reaches this assertion and fails the test instead of letting it go on in the
        // wrong state.
        assertTrue(done.getAsBoolean());
    }

    private void tap() {
        frag.binding.connectBtnSwitch.performClick();
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles so that the click's handler
     * has run before the caller asserts.
     */
    private void clickPositive() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // The tunnel reports Connected half a second after Connecting.
    private void connected() throws InterruptedException {
        // isOn turns true while the state is still Connecting. Advancing the clock by 500 ms
        // afterwards delivers the Connected state.
        waitFor(() -> data.connection.isOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ConnectionState.Connected, data.connection.state);
    }

    @Test
    public void tapWithoutNetworkToastsAndStartsNoJob() {
        ConnectivityManager manager = (ConnectivityManager) frag.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the switch's connectivity check fail before any
        // connect starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        tap();
        idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // A null connectJob shows that the missing network stopped the tap before any background
        // job was created.
        assertNull(data.connectJob);
    }

    @Test
    public void connectingShowsTheLoadingLayers() {
        // The state is set directly instead of by a tap, so only the fragment's rendering of
        // Connecting is tested.
        data.connection.setState(ConnectionState.Connecting);
        idle();
        assertEquals("Connecting", text(frag.binding.statusTxt));
        assertEquals(View.VISIBLE, frag.binding.connectBtnLoading.getVisibility());
        // Counters are hidden as INVISIBLE, not GONE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, frag.binding.countersParent.getVisibility());
    }

    @Test
    public void tapConnectsToAFreeServerAndTheSessionReachesTheScreen() throws InterruptedException {
        tap();
        connected();
        assertEquals("Connected", text(frag.binding.statusTxt));
        assertEquals(View.VISIBLE, frag.binding.countersParent.getVisibility());
        assertEquals(View.VISIBLE, frag.binding.connectBtnFrontFrame.getVisibility());
        assertEquals(View.INVISIBLE, frag.binding.connectBtnLoading.getVisibility());
        assertEquals("Auto | Frankfurt 1", text(frag.binding.titleText));
        // The header fades to the connected colour.
        assertEquals(frag.requireContext().getColor(R.color.connect_color),
                frag.requireView().findViewById(R.id.header_back).getBackgroundTintList().getDefaultColor());
        TextView timer = frag.timer.timerView;
        assertEquals(View.VISIBLE, timer.getVisibility());

        // Because the baselines were zero, these totals become the session's own byte counts once
        // the one-second refresh reads them.
        ShadowTrafficStats.setTotalRxBytes(1536000);
        ShadowTrafficStats.setTotalTxBytes(2048);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1536000, data.details.session.bytesIn);
        // The timer is expected in two-digit hours, minutes and seconds; the assertion message
        // prints the actual text.
        assertTrue(text(timer), text(timer).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Only the unit is checked: 1536000 received bytes should show in MB and 2048 sent bytes
        // in kB.
        assertTrue(text(frag.binding.downloadText), text(frag.binding.downloadText).contains("MB"));
        assertTrue(text(frag.binding.uploadText), text(frag.binding.uploadText).contains("kB"));
    }

    @Test
    public void tapWhileConnectingAsksThenStopsOnConfirm() {
        // The tap arrives while the state is already Connecting, so the switch asks for
        // confirmation instead of starting a connect.
        data.connection.setState(ConnectionState.Connecting);
        tap();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Stop connecting?", shadowOf(dialog).getMessage().toString());
        clickPositive();
        assertEquals(ConnectionState.Disconnected, data.connection.state);
    }

    @Test
    public void tapWhileConnectedWithAdsOffAsksThenDisconnects() throws InterruptedException {
        tap();
        connected();
        tap();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // When connected, the question comes from the sure_to_stop_vpn_ask string, unlike the
        // literal text shown while connecting.
        assertEquals(frag.getString(R.string.sure_to_stop_vpn_ask), shadowOf(dialog).getMessage().toString());
        clickPositive();
        assertEquals(ConnectionState.Disconnected, data.connection.state);
        assertEquals(View.INVISIBLE, frag.binding.countersParent.getVisibility());
    }

    @Test
    public void connectWaitsForThePermissionThenGoesOnWhenGranted() throws InterruptedException {
        // A non-null prepare intent means that VPN permission is still needed, so the connect
        // pauses at Ready with a pending request.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        tap();
        waitFor(() -> data.pendingRequest != null);
        assertEquals(ConnectionState.Ready, data.connection.state);

        // The prepare result is cleared first so that the retried connect sees the permission as
        // granted and goes on to Connected.
        ShadowVpnService.setPrepareResult(null);
        FragmentsState.controller.onPermissionGranted();
        connected();
    }

    @Test
    public void directModeTitleRendersWhenItsCategoryIsNoLongerListed() {
        // Direct mode names a server while the category list is emptied, so the title must render
        // without finding the server's category.
        AppState.connection = new ConnectionSettings(1, AppState.servers.get(0), ConnectMode.direct);
        AppState.targets = new ArrayList<>();
        frag.timer.refreshLabels();
        idle();
        assertTrue(text(frag.binding.titleText).endsWith("| Best server"));
    }

    @Test
    public void aRecreatedScreenLeavesOnlyItsNewControllerListening() {
        // The SHUTDOWN registry's size is recorded before recreation, so the check below proves
        // that the old screen's entry was removed.
        int shutdown = BackPressRegistry.SHUTDOWN.items.size();
        activityController.recreate();
        // Exactly one listener on each of session and state proves that the destroyed fragment
        // unregistered and only the new one listens.
        assertEquals(1, data.details.session.listeners.size());
        assertEquals(1, data.details.state.listeners.size());
        assertEquals(shutdown, BackPressRegistry.SHUTDOWN.items.size());
    }

    @Test
    public void failedConnectToastsTheActionOfItsJsonMessage() throws InterruptedException {
        // Enables the CONNECTION registry so that the connect manager's result reaches the screen.
        BackPressRegistry.CONNECTION.setEnabled(true);
        BackPressRegistry.connectManager.connect(1, 99, ConnectMode.direct, null);
        // The expected toast text contains two spaces after "Error:", and it must match exactly.
        waitFor(() -> "Error:  No server available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
