/*
 * Drives user-requested connect and disconnect on top of the shared ServerData instance. To
 * connect, it checks network access and an optional overlay-permission prompt, cancels any running
 * connect job, and starts a new AsyncJob whose errors go to DisconnectFailureHandler. To
 * disconnect, it may first show an interstitial: a cached one is shown at once; otherwise a
 * blocking progress dialog stays up while an ad loads, and then DisconnectAdResult or
 * DisconnectAdDismissed opens the confirmation built by askToDisconnect. The VPN disconnects when
 * that confirmation is accepted, or directly if the progress dialog cannot be shown.
 */
package app.connect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import shared.helpers.AsyncJob;

import ads.AdManager;
import ads.InterstitialController;
import config.AppConfig;
import core.AppGlobals;
import app.dialogs.DialogFactory;
import io.tools.activities.main.MainActivityState;
import io.tools.next.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.FragmentHost;
import network.NetworkUtils;
import app.core.AppState;
import server.ConnectFailureCallback;
import server.ConnectTask;
import state.ConnectRequest;
import server.ServerData;
import utils.AppUtils;

public final class DisconnectController {
    /**
     * Timer returned by the disconnect ad load; it is replaced each time disconnectWithAd reaches
     * the loading step.
     */
    public CountDownTimer disconnectTimer;
    public final Context context;
    /**
     * Read from ServerData.instance once, at construction.
     */
    public final ServerData vpnController;

    public DisconnectController(Context context, FragmentHost supportFragmentManager) {
        this.context = context;
        ServerData instance = ServerData.instance;
        this.vpnController = instance;
    }

    /**
     * Adds a confirmation dialog to the shared MainActivityState.dialogs list; when that list is
     * null, nothing happens. Confirming calls disconnect on the ServerData instance.
     */
    public final void askToDisconnect() {
        MainActivityState.INSTANCE.getClass();
        List dialogs = MainActivityState.dialogs;
        if (dialogs != null) {
            Context ctx = this.context;
            String string = ctx.getString(R.string.sure_to_stop_vpn_ask);
            final class DisconnectConfirm extends Lambda implements Function0 {
                public DisconnectConfirm() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    DisconnectController.this.vpnController.disconnect();
                    return Unit.INSTANCE;
                }
            }
            dialogs.add(DialogFactory.createDialog(ctx, string, null, " " + this.context.getString(R.string.disconnect), null, null, null, new DisconnectConfirm(), false, false, 1908));
        }
    }

    /**
     * Returns early with a toast when there is no network. If the overlay preference is set and
     * the device is on API 23 or later without overlay permission, the user is sent to this
     * package's overlay settings and no connection starts, so the caller must try again after the
     * permission is granted.
     */
    public final void startConnect(ConnectRequest server) {
        if (!NetworkUtils.isConnected(this.context)) {
            Context ctx = this.context;
            String string = ctx.getString(R.string.no_internet_connection);
            AppUtils.showToast(ctx, string, false);
            return;
        }
        SharedPreferences prefs = AppGlobals.prefs;
        // Settings.canDrawOverlays exists only from API 23, so the version check has to come
        // before it; below 23 the permission branch is skipped.
        if (prefs.getBoolean("request_overlay_permission", false) && Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this.context)) {
            Context ctx = this.context;
            String string = ctx.getString(R.string.request_overlay_permission_msg);
            AppUtils.showToast(ctx, string, true);
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.context.getPackageName()));
            this.context.startActivity(intent);
        } else {
            ServerData controller = this.vpnController;
            DisconnectFailureHandler failureHandler = new DisconnectFailureHandler(this);
            controller.getClass();
            // The connection is marked active before any job starts.
            controller.state.active = true;
            ArrayList entries = AppState.entries;
            // Cancel a connection attempt that is still running
            AsyncJob previousJob = controller.connectJob;
            if (previousJob != null) {
                previousJob.cancel("");
            }
            // The new job is always stored, so connectJob refers to the latest attempt even while
            // a cancelled one is still winding down.
            AsyncJob job = new AsyncJob(null, false, new ConnectTask(controller, server, null), 7);
            // Failures go to ConnectFailureCallback, which is given the DisconnectFailureHandler
            // built above.
            job.onError = new ConnectFailureCallback(controller, failureHandler);
            controller.connectJob = job;
        }
    }

    /**
     * With ads off, this goes straight to the confirmation. With a cached ad, it shows the ad and
     * adds the confirmation at once. Otherwise it shows a non-cancelable progress dialog and
     * starts a timed load, and the two callbacks close that dialog and ask to disconnect.
     */
    public final void disconnectWithAd() {
        AppConfig.adsSettings.getClass();
        if (!AppConfig.adsSettings.prefs.getBoolean("show_ads", false)) {
            askToDisconnect();
            return;
        }
        AdManager.helper.getClass();
        if (AdManager.Companion.hasLoadedAd()) {
            AdManager.Companion.showPreviousAds();
            askToDisconnect();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setTitle("Please wait ...");
        progressDialog.setMessage("Checking network session...");
        progressDialog.setCancelable(false);
        // If the dialog cannot be shown, the ad step is dropped and the VPN disconnects without
        // any confirmation.
        try {
            progressDialog.show();
        } catch (Exception e) {
            this.vpnController.disconnect();
            return;
        }
        MainActivityState.INSTANCE.getClass();
        AdManager adsManager = MainActivityState.adManager;
        final InterstitialController ad = adsManager.createController();
        SharedPreferences prefs = AppConfig.prefs;
        // The wait length comes from disconnect_ad_wait_time, which is 5000 when unset.
        disconnectTimer = InterstitialController.startLoadingDefault(ad, "Disconnect", prefs.getLong("disconnect_ad_wait_time", 5000L), new DisconnectAdResult(progressDialog, this, ad), new DisconnectAdDismissed(progressDialog, this), 2);
    }
}
