/*
 * Runs the ad flows under Robolectric against a real activity with the main fragment added, moving
 * time forward by idling the paused main looper. setUp resets the static ad state so one test's
 * shows and flags don't reach the next, and tearDown turns load failures back off. Each test
 * starts one flow (a connect status, a disconnect, a direct show, failing loads) and checks
 * dialogs, show history, slot state or logged analytics events.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.util.Pair;

import app.connect.ConnectStatusAction;
import app.connect.ConnectionState;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AppGlobals;

import io.tools.activities.main.MainActivityState;
import io.tools.ads.AppOpenManager;
import io.tools.fragments.main.MainFrag;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ui.AppCompatActivityRef;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<AppCompatActivityRef> activityController;
    private AppCompatActivityRef activity;
    private MainFrag frag;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume before the fragment is
        // added to it.
        activityController = Robolectric.buildActivity(AppCompatActivityRef.class).setup();
        activity = activityController.get();
        frag = new MainFrag();
        // commitNow adds the fragment synchronously, so frag.controller can be used right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        // commit writes synchronously, so the ads flag is set before any ad code reads it.
        AppUtils.getPreferences(activity, "AdsSettings").edit().putBoolean("show_ads", true).commit();
        // These statics outlive a test; resetting them keeps one test's dialogs, loaded ads, show
        // records and pending flags out of the next test's assertions.
        MainActivityState.dialogs = new ArrayList<>();
        MainActivityState.adManager = new AdManager(activity);
        MainActivityState.resumed = true;
        AdManager.loadedAds.clear();
        AdManager.showHistory.clear();
        AppGlobals.connectAdPending = false;
        AppGlobals.adShowing = false;
    }

    @After
    public void tearDown() {
        // Load failure is a static switch; turning it off keeps a failing-load test from breaking
        // later tests.
        MobileAds.setLoadsFail(false);
        activityController.destroy();
    }

    /**
     * Runs every main-looper task due within the given time, which is how ad load delays and
     * retries elapse in these tests.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Message of the newest alert dialog, used to check for the stop-VPN question.
     */
    private String latestMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void connectAdWaitsInItsDialogThenShowsWhenLoaded() {
        // A Connected status with the flag false opens the wait dialog and sets the connect ad
        // timer; one second of idle must close the dialog, clear the pending flag and record a
        // show.
        new ConnectStatusAction(ConnectionState.Connected, frag.controller, false).invoke();
        Dialog wait = MainActivityState.fragmentHandler.dialog;
        assertTrue(wait.isShowing());
        assertNotNull(frag.controller.connectAdTimer);
        idleFor(1000);
        assertFalse(wait.isShowing());
        assertFalse(AppGlobals.connectAdPending);
        assertFalse(AdManager.showHistory.isEmpty());
    }

    @Test
    public void disconnectShowsACachedAdThenAsks() {
        // With auto show off the controller only loads, so the ad waits cached in the first slot
        // for disconnectWithAd.
        InterstitialController cached = MainActivityState.adManager.createController();
        cached.autoShowEnabled = false;
        cached.loadAd(cached.slots.get(0));
        idleFor(100);
        frag.controller.connectionController.disconnectWithAd();
        // The cached ad is shown exactly once, then the stop question appears.
        assertEquals(1, AdManager.showHistory.size());
        assertEquals(activity.getString(io.tools.next.R.string.sure_to_stop_vpn_ask), latestMessage());
    }

    @Test
    public void disconnectWithoutAnAdWaitsForOneThenAsks() {
        // With nothing cached a progress dialog opens; six seconds of idle are allowed for a load,
        // after which the dialog must be closed, a show recorded and the question asked.
        frag.controller.connectionController.disconnectWithAd();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idleFor(6000);
        assertFalse(progress.isShowing());
        assertFalse(AdManager.showHistory.isEmpty());
        assertEquals(activity.getString(io.tools.next.R.string.sure_to_stop_vpn_ask), latestMessage());
    }

    @Test
    public void aThirdShowWithinTenSecondsIsRefusedAsSpam() {
        InterstitialController controller = MainActivityState.adManager.createController();
        controller.autoShowEnabled = false;
        controller.loadAd(controller.slots.get(0));
        idleFor(100);
        // Two records stamped now fill the window, so showAvailableAd must add no third record and
        // the loaded ad stays in its slot.
        AdManager.showHistory.add(new AdShowRecord(System.currentTimeMillis()));
        AdManager.showHistory.add(new AdShowRecord(System.currentTimeMillis()));
        controller.showAvailableAd();
        assertEquals(2, AdManager.showHistory.size());
        InterstitialAd ad = controller.slots.get(0).ad;
        assertNotNull(ad);
    }

    @Test
    public void failedLoadsRetryFifteenTimesThenTheSlotFails() {
        MobileAds.setLoadsFail(true);
        InterstitialController controller = MainActivityState.adManager.createController();
        AdSlot<InterstitialAd> slot = controller.slots.get(0);
        controller.loadAd(slot);
        // Fourteen one-second idles leave the slot at state 2; two more seconds must move it to 4.
        for (int i = 0; i < 14; i++) {
            idleFor(1000);
        }
        assertEquals(2, slot.state);
        idleFor(2000);
        assertEquals(4, slot.state);
    }

    @Test
    public void appOpenAdRetriesThenLogsTheLimitAndShowsOnStartWhileFresh() {
        MobileAds.setLoadsFail(true);
        AppOpenManager manager = new AppOpenManager(activity.getApplicationContext());
        manager.loadAd();
        // Seventeen seconds of idle with failing loads must leave 15 attempts and an open_ad event
        // whose reached_max_retires is yes.
        for (int i = 0; i < 17; i++) {
            idleFor(1000);
        }
        assertEquals(15, manager.loadAttempts);
        boolean limitLogged = false;
        for (Pair<String, android.os.Bundle> event : AppGlobals.fa.events) {
            limitLogged |= "open_ad".equals(event.first) && "yes".equals(event.second.getString("reached_max_retires"));
        }
        assertTrue(limitLogged);
        // Count of events logged so far; the next event, at this index, must be the show.
        int logged = AppGlobals.fa.events.size();

        // With loads working again a fresh ad becomes available, and onStart must show it and log
        // the state showed.
        MobileAds.setLoadsFail(false);
        manager.loadAd();
        idleFor(100);
        assertTrue(manager.isAdAvailable());
        manager.onStart();
        idleFor(100);
        assertEquals("showed", AppGlobals.fa.events.get(logged).second.getString("state"));
    }
}
