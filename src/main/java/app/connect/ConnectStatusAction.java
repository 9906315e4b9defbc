/*
 * Runs on the UI thread for each state change relayed by VpnStatusListener. The ad block runs only
 * when the state is Connected, no connect ad is pending or showing, and the activity is resumed.
 * It then either shows a cached ad at once, or opens a waiting dialog, creates an interstitial
 * controller and, if that controller has no ad yet, starts a timed load whose callbacks are
 * ConnectAdTickResult and ResetAdStateAction. AppGlobals.connectAdPending, AppGlobals.adShowing
 * and MainActivityState.fragmentHandler are shared with those callbacks. Whichever ad path is
 * taken, the status is then passed to the controller's stats updater.
 */
package app.connect;

import android.app.Dialog;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

import ads.AdManager;
import ads.InterstitialController;
import config.AppConfig;
import core.AppGlobals;
import app.dialogs.ToolbarHelper;
import io.tools.activities.main.MainActivityState;
import io.tools.fragments.main.MainController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.AppCompatActivityRef;

public final class ConnectStatusAction extends Lambda implements Function0 {
    public final ConnectionState status;
    public final MainController owner;
    public final boolean notify;

    public ConnectStatusAction(ConnectionState state, MainController controller, boolean z) {
        super(0);
        this.status = state;
        this.owner = controller;
        this.notify = z;
    }

    @Override
    public final Object invoke() {
        // After connecting, show the connect ad once while the activity is in front
        if (this.status == ConnectionState.Connected && !AppGlobals.connectAdPending && !AppGlobals.adShowing) {
            MainActivityState.INSTANCE.getClass();
            if (MainActivityState.resumed) {
                MainController controller = this.owner;
                controller.getClass();
                AdManager.helper.getClass();
                // With a cached ad there is no waiting dialog and no new load; the pending flag is
                // simply reset.
                if (AdManager.Companion.hasLoadedAd()) {
                    AdManager.Companion.log("ConnectAd  show from cache or previous ads ...");
                    AdManager.Companion.showPreviousAds();
                    AppGlobals.connectAdPending = false;
                } else {
                    // Set before the dialog and the load start, so a repeated Connected callback
                    // skips this whole block while an ad is being fetched.
                    AppGlobals.connectAdPending = true;
                    // Any earlier waiting dialog is closed before the shared fragmentHandler field
                    // is replaced.
                    ToolbarHelper previousHelper = MainActivityState.fragmentHandler;
                    if (previousHelper != null) {
                        previousHelper.dismiss();
                    }
                    AppCompatActivityRef activity = controller.activity;
                    // The activity is held through a WeakReference, so the dialog helper does not
                    // keep it reachable.
                    WeakReference reference = new WeakReference<>(activity);
                    SharedPreferences prefs = AppConfig.prefs;
                    // The same preference, 10000 when unset, also bounds the load started below.
                    long waitTime = prefs.getLong("main_ad_wait_time", 10000L);
                    ToolbarHelper helper = MainActivityState.fragmentHandler = new ToolbarHelper(reference, waitTime);
                    // A failure to show the dialog is wrapped and dropped, and adShowing then
                    // stays unchanged; loading still goes ahead.
                    try {
                        Dialog dialog = helper.dialog;
                        dialog.show();
                        AppGlobals.adShowing = true;
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    AdManager.helper.getClass();
                    AdManager.Companion.log("Start Loading Connect Ad (after connect)");
                    MainActivityState.INSTANCE.getClass();
                    AdManager adManager = MainActivityState.adManager;
                    InterstitialController ad = adManager.createController();
                    // When the new controller already holds an ad, the dialog is closed and the ad
                    // is shown without starting a timer.
                    if (ad.hasAnyAd()) {
                        AdManager.Companion.log("Connect has ad");
                        ToolbarHelper currentHelper = MainActivityState.fragmentHandler;
                        if (currentHelper != null) {
                            currentHelper.dismiss();
                        }
                        AppGlobals.connectAdPending = false;
                        ad.showAvailableAd();
                    } else {
                        SharedPreferences waitPrefs = AppConfig.prefs;
                        // The returned timer is kept on the controller. ConnectAdTickResult shows
                        // the ad once it reports loaded, and ResetAdStateAction dismisses the
                        // dialog and clears the pending flag.
                        controller.connectAdTimer = ad.startLoading("Connect", true, waitPrefs.getLong("main_ad_wait_time", 10000L), new ConnectAdTickResult(ad), ResetAdStateAction.INSTANCE);
                    }
                }
            }
        }
        this.owner.getClass();
        // Runs for every state, so the status display is updated whether or not the ad block ran.
        this.owner.statsUpdater.updateStatus(this.status, false, this.notify);
        return Unit.INSTANCE;
    }
}
