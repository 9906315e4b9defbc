/*
 * Robolectric tests of the TargetsFragment server sheet against a local BackendServer on a free
 * port. setUp loads the categories through the real API client, flattens their servers into
 * AppState.servers, and clears rewarded ids, ping times and dialogs. It adds a MainFrag next to
 * the sheet so that connects and rewarded events have a receiver. Tests tap rows through
 * ServerItemBinding, steer ad loading with the MobileAds test switches, and advance the main
 * looper clock. tearDown disconnects the shared ServerData, destroys the activity, stops the
 * backend and resets the static base URL and ad switches, which would otherwise affect later
 * tests.
 */
package ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiConfig;

import app.connect.ConnectionState;
import app.core.AppState;
import app.databinding.ServerItemBinding;
import app.events.BackPressRegistry;
import app.rewardedads.RewardedAdDialog;
import app.rewardedads.ServerListAdapter;

import backend.BackendServer;

import com.google.android.gms.ads.MobileAds;

import events.AdController;
import events.AnimationCallback;
import events.ConnectMode;

import io.tools.activities.main.MainActivityState;
import io.tools.fragments.main.MainFrag;
import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;
import io.tools.models.api.TargetModel;
import io.tools.next.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import server.ServerData;

import state.ConnectionSettings;

import ui.AppCompatActivityRef;

@RunWith(RobolectricTestRunner.class)
public class TargetsFragmentTest {
    private BackendServer backend;
    private ActivityController<AppCompatActivityRef> activityController;
    private TargetsFragment sheet;
    private ServerData data;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; url() then gives the address that was
        // actually bound.
        backend = BackendServer.start(0);
        ApiConfig.baseUrl = backend.url();
        // execute() fetches synchronously. The expected rows used below, Germany with three
        // servers and Streaming with two, come from this backend's data.
        AppState.targets = ApiConfig.getService().categories().execute().body();
        AppState.servers = new ArrayList<>();
        // Every category's servers are copied into one flat list, which the connect code looks
        // servers up in.
        for (TargetModel target : AppState.targets) {
            AppState.servers.addAll(target.getServers());
        }
        AppState.connection = new ConnectionSettings(0, null, ConnectMode.auto);
        // Both static collections are cleared; otherwise unlocks or ping times from an earlier
        // test would change icons and ping labels.
        AppState.rewardedIds.clear();
        TargetsFragment.pingTimes.clear();
        MainActivityState.dialogs = new ArrayList<>();
        ShadowVpnService.setPrepareResult(null);
        BackPressRegistry.CONNECTION.setEnabled(true);
        activityController = Robolectric.buildActivity(AppCompatActivityRef.class).setup();
        sheet = new TargetsFragment();
        // The connect screen's controller takes the connects and the rewarded events.
        activityController.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainFrag()).add(android.R.id.content, sheet).commitNow();
        // Idling lets both lists lay out their rows, so the tests can read rows as children right
        // away.
        idle();
        data = ServerData.instance;
    }

    @After
    public void tearDown() {
        data.disconnect();
        activityController.destroy();
        backend.stop();
        ApiConfig.baseUrl = null;
        MobileAds.setLoadsFail(false);
        MobileAds.setLoadDelay(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private ServerItemBinding row(int category, int position) {
        // Binds to the row view that is already laid out at that child index, so only visible rows
        // can be read.
        return ServerItemBinding.bind(sheet.lists.get(category).getChildAt(position));
    }

    private void tap(int category, int position) {
        row(category, position).getRoot().performClick();
        idle();
    }

    private void rebind() {
        // Only the first category's list is rebound, which is enough because the rows that tests
        // re-read after a state change are in it.
        sheet.lists.get(0).getAdapter().notifyDataSetChanged();
        idle();
    }

    private static String title(LinearLayout targets, int category) {
        return ((TextView) targets.getChildAt(category).findViewById(R.id.targetTitle)).getText().toString();
    }

    private static int icon(ServerItemBinding row) {
        // The shadow records which resource a drawable was made from, so the icon can be compared
        // with R.drawable ids.
        return shadowOf(row.costTypeIcon.getDrawable()).getCreatedFromResId();
    }

    // Taps the locked rewarded server, then Watch; gives the loading dialog.
    private Dialog watch() {
        // Row 1 of the first category is the rewarded server with id 12, as later assertions on
        // AppState.rewardedIds show.
        tap(0, 1);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.watchBtn).performClick();
        // After the Watch click, the latest dialog is the ad's loading dialog, not the offer
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sheetListsTheCategoriesAndTheirServersWithCostIcons() {
        LinearLayout targets = sheet.requireView().findViewById(R.id.targetsList);
        assertEquals("Germany", title(targets, 0));
        assertEquals("Streaming", title(targets, 1));
        assertEquals(3, sheet.lists.get(0).getChildCount());
        assertEquals(2, sheet.lists.get(1).getChildCount());
        assertEquals("Stream 2", row(1, 1).selectedLocation.getText().toString());
        // The rewarded row shows the ad icon while it is locked; the free row hides its cost icon.
        assertEquals(R.drawable.ic_ad, icon(row(0, 1)));
        assertEquals(android.view.View.GONE, row(0, 0).costTypeIcon.getVisibility());
        assertEquals("60%", row(0, 1).usage.getText().toString());
        // The shared panel helper must point at the current host activity, so that ads and dialogs
        // open on it.
        assertEquals(activityController.get(), TargetsFragment.sharedPanelHelper.activity);
    }

    @Test
    public void fullAndMaintenanceRowsOnlyToast() {
        tap(1, 0);
        assertEquals("This server is full, please try another one \ud83d\ude2c", ShadowToast.getTextOfLatestToast());
        tap(0, 2);
        assertEquals("This server is under maintenance", ShadowToast.getTextOfLatestToast());
        // Neither tap started a connect: full and maintenance rows only show a toast.
        assertNull(data.connectJob);
    }

    @Test
    public void freeRowConnectsThroughTheControllerThenItsRowDisconnects() throws InterruptedException {
        tap(0, 0);
        waitFor(() -> data.connection.isOn());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ConnectionState.Connected, data.connection.state);
        // AppState.connection now names the tapped server, id 11.
        assertEquals(11, AppState.connection.server.getSid());

        // Rebinding redraws the rows with the new connection, which turns the connected server's
        // button into Disconnect.
        rebind();
        assertEquals("Disconnect", row(0, 0).choose.getText().toString());
        tap(0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to stop the VPN?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Tapping the connected row asks before stopping, and confirming ends the connection.
        assertEquals(ConnectionState.Disconnected, data.connection.state);

        // The ended connect no longer holds the next one back.
        rebind();
        tap(0, 0);
        waitFor(() -> data.connection.isConnected());
        assertEquals(11, AppState.connection.server.getSid());
    }

    @Test
    public void unlockedRewardedRowConnects() throws InterruptedException {
        // Adding id 12 unlocks the server without an ad, so after rebinding its icon is the open
        // lock and a tap connects.
        AppState.rewardedIds.add(12);
        rebind();
        assertEquals(R.drawable.ic_open_lock, icon(row(0, 1)));
        tap(0, 1);
        waitFor(() -> data.connection.isOn());
        assertEquals(12, AppState.connection.server.getSid());
    }

    @Test
    public void watchingARewardedAdUnlocksTheRowThatThenConnects() throws InterruptedException {
        Dialog loading = watch();
        // With no load delay the ad arrives, shows and rewards within this idle: the id is
        // unlocked, the loading dialog is closed and a toast appears.
        idle();
        assertEquals(R.drawable.ic_open_lock, icon(row(0, 1)));
        assertTrue(AppState.rewardedIds.contains(12));
        assertFalse(loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Reward Completed"));

        tap(0, 1);
        waitFor(() -> data.connection.isConnected());
        assertEquals(12, AppState.connection.server.getSid());
    }

    @Test
    public void failedLoadsAreRetriedThreeTimesThenTheLoadingDialogCloses() {
        // Every load fails, so the test expects three retries within three seconds of clock,
        // followed by the dialog closing with an error toast.
        MobileAds.setLoadsFail(true);
        Dialog loading = watch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, TargetsFragment.sharedPanelHelper.retryCount);
        assertFalse(loading.isShowing());
        assertEquals("The ad could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheLoadingDialogKeepsALateAdFromShowing() {
        // The ad arrives one second after the request, after the loading dialog has already been
        // cancelled.
        MobileAds.setLoadDelay(1000);
        AlertDialog loading = (AlertDialog) watch();
        loading.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The late ad is stored but not shown, so no reward is earned and the row stays locked
        // with the ad icon.
        assertNotNull(TargetsFragment.sharedPanelHelper.rewardedAd);
        assertFalse(TargetsFragment.sharedPanelHelper.rewardEarned);
        assertFalse(AppState.rewardedIds.contains(12));
        assertEquals(R.drawable.ic_ad, icon(row(0, 1)));
    }

    @Test
    public void cancellingTheLoadingDialogAlsoHoldsBackARetriedAd() {
        MobileAds.setLoadsFail(true);
        MobileAds.setLoadDelay(1000);
        AlertDialog loading = (AlertDialog) watch();
        // The first load fails after its delay. Loads succeed again before the cancel, so the test
        // expects one retry whose loaded ad is held back.
        MobileAds.setLoadsFail(false);
        loading.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, TargetsFragment.sharedPanelHelper.retryCount);
        assertNotNull(TargetsFragment.sharedPanelHelper.rewardedAd);
        assertFalse(AppState.rewardedIds.contains(12));
    }

    @Test
    public void aRewardUnlocksOnlyTheServerItWasWatchedFor() {
        // An attempt for Frankfurt 2 that is still loading has its listener waiting.
        MobileAds.setLoadDelay(1000);
        watch();
        MobileAds.setLoadDelay(0);

        // A second rewarded server, id 99, that is not in the lists gets its own offer dialog on a
        // Streaming row.
        Server other = new Server(99, "Extra", "127.0.0.1", "enabled", ServerCostTypes.rewarded, 10, false, false);
        new RewardedAdDialog(activityController.get(), row(1, 1), other, 99, 2);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.watchBtn).performClick();
        idle();
        // Only id 99 is unlocked. The still-waiting attempt for id 12 must not receive this
        // reward.
        assertTrue(AppState.rewardedIds.contains(99));
        assertFalse(AppState.rewardedIds.contains(12));
        assertEquals(R.drawable.ic_ad, icon(row(0, 1)));
    }

    @Test
    public void aRecycledRowShowsItsNewServerAndKeepsOneRefresh() throws InterruptedException {
        // The maintenance row shows Frankfurt 2 for a while, then the maintenance server again.
        RecyclerView list = sheet.lists.get(0);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(2));
        // java.util.Timer names its threads "Timer-" plus a number, so counting them shows how
        // many row refreshes are running.
        long timers = timerThreads();
        for (int i = 0; i < 5; i++) {
            // Binding the same holder five times must not add timer threads, so a rebind replaces
            // its refresh instead of adding another.
            list.getAdapter().bindViewHolder(holder, 1);
        }
        assertEquals(timers, timerThreads());
        list.getAdapter().bindViewHolder(holder, 2);
        // Waiting 1.5 s lets the refresh for the rebound maintenance server update its usage to
        // "0%".
        Thread.sleep(1500);
        idle();
        assertEquals("0%", ServerItemBinding.bind(holder.itemView).usage.getText().toString());

        activityController.get().getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        // Threads end asynchronously, so the count is polled for up to one second. Removing the
        // sheet is expected to stop two timers.
        for (int i = 0; i < 100 && timerThreads() > timers - 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(timers - 2, timerThreads());
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void pingRoundsReachTheRowsWhileTheSheetIsShown() throws InterruptedException {
        // Two ping handlers are expected, which matches the two categories loaded from the
        // backend.
        assertEquals(2, sheet.pingHandlers.size());
        // Only the round's own update rebinds the rows: the usage refresh is paused.
        sheet.lists.forEach(list -> ((ServerListAdapter) list.getAdapter()).refreshEnabled = false);
        // Waits until id 22 has a stored ping time and the first row shows a value in whole
        // milliseconds.
        waitFor(() -> TargetsFragment.pingTimes.containsKey(22) && row(0, 0).ping.getText().toString().matches("\\d+ ms"));
        assertTrue(row(0, 1).ping.getText().toString().matches("\\d+ ms"));
        // The maintenance server is not pinged.
        assertEquals("", row(0, 2).ping.getText().toString());

        activityController.get().getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        // Removing the sheet clears its handlers, so no ping rounds continue after it is gone.
        assertTrue(sheet.pingHandlers.isEmpty());
    }

    @Test
    public void connectTapAsksForTheServerSheet() {
        // A one-element array lets the anonymous callback record the value that it receives.
        boolean[] shown = {false};
        AdController.register(BackPressRegistry.animationRequests, activityController.get().getLifecycle(), new AnimationCallback() {
            @Override
            public void onSheetToggle(boolean connecting) {
                shown[0] = connecting;
            }
        }, 2);
        // Index 0 is the MainFrag, because setUp added it before the sheet.
        MainFrag main = (MainFrag) activityController.get().getSupportFragmentManager().getFragments().get(0);
        main.binding.connectBtnSwitch.performClick();
        // With auto mode and no chosen server, tapping the connect switch asks for the server
        // sheet instead of connecting.
        assertTrue(shown[0]);
    }
}
