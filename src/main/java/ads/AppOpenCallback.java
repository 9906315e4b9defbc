/*
 * Reacts to full-screen events of an app-open ad owned by an AppOpenManager. Dismissal clears the
 * held ad and showing flag, then requests a new load at once. Showing sets the flag and closes any
 * open share dialog. Failure, impression and showing each log an "open_ad" Firebase Analytics
 * event; every such path needs AppGlobals.fa to be set and throws otherwise.
 */
package ads;

import android.os.Bundle;

import androidx.appcompat.widget.o_2;

import core.AppGlobals;

import app.dialogs.ShareDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.tools.ads.AppOpenManager;
import io.tools.activities.main.MainActivityState;

import kotlin.Unit;

import za.Intrinsics;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;


    public AppOpenCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // The reference and flag are reset before loadAd, so the manager no longer holds the
        // dismissed ad.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.getClass();
        new StringBuilder().append("FullScreen show failed: ").append(error);
        FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
        if (firebaseAnalytics == null) {
            Intrinsics.k("fa");
            throw null;
        }
        Bundle params = new Bundle();
        // Code and message are packed into one parameter; for example, code 3 with message X gives
        // "code:3|msg:X".
        params.putString("failed_on_screen", "code:" + error.getCode() + "|msg:" + error.getMessage());
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.logEvent("open_ad", params);
    }

    @Override
    public final void onAdImpression() {
        FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
        if (firebaseAnalytics == null) {
            Intrinsics.k("fa");
            throw null;
        }
        Bundle params = new Bundle();
        params.putString("state", "onAdImpression");
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.logEvent("open_ad", params);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
        if (firebaseAnalytics == null) {
            Intrinsics.k("fa");
            throw null;
        }
        Bundle params = new Bundle();
        params.putString("state", "showed");
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.logEvent("open_ad", params);
        MainActivityState.cleaner.getClass();
        ShareDialog shareDialog = MainActivityState.toolbarController;
        // A share dialog held by MainActivityState is dismissed when the ad appears. A failure to
        // dismiss it is caught, so isShowing is still set afterwards.
        if (shareDialog != null) {
            try {
                shareDialog.dialog.dismiss();
            } catch (Throwable th) {
                o_2.b(th);
            }
        }
        this.manager.isShowing = true;
    }
}
