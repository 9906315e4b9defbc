package ads;

import androidx.appcompat.widget.o_2;
import androidx.fragment.app.s;
import androidx.lifecycle.k0_2;

import app.dialogs.ShareDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.tools.ads.AppOpenManager;
import io.tools.activities.main.MainActivityState;

import oa.Unit;

import za.Intrinsics;

public final class AppOpenCallback extends s {
    public final AppOpenManager manager;


    public AppOpenCallback(AppOpenManager manager) {
        super();
        this.manager = manager;
    }


    @Override
    public final void j() {
        // When the ad is dismissed the shown ad is dropped and the showing flag cleared before the
        // next load, so a spent ad is never reused.
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowing = false;
        appOpenManager.loadAd();
    }

    @Override
    public final void l(o4.a_2 error) {
        this.manager.getClass();
        new StringBuilder().append("FullScreen show failed: ").append(error);
        FirebaseAnalytics firebaseAnalytics = k0_2.x;
        // Analytics must be set up before any callback fires; otherwise this throws.
        if (firebaseAnalytics == null) {
            Intrinsics.k("fa");
            throw null;
        }
        y7.a_2 params = new y7.a_2();
        // Code and message are packed into one parameter, for example "code:3|msg:No fill".
        params.a("failed_on_screen", "code:" + error.a + "|msg:" + error.b);
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.a(params.a, "open_ad");
    }

    @Override
    public final void m() {
        FirebaseAnalytics firebaseAnalytics = k0_2.x;
        if (firebaseAnalytics == null) {
            Intrinsics.k("fa");
            throw null;
        }
        y7.a_2 params = new y7.a_2();
        params.a("state", "onAdImpression");
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.a(params.a, "open_ad");
    }

    @Override
    public final void n() {
        FirebaseAnalytics firebaseAnalytics = k0_2.x;
        if (firebaseAnalytics == null) {
            Intrinsics.k("fa");
            throw null;
        }
        y7.a_2 params = new y7.a_2();
        params.a("state", "showed");
        Unit unit = Unit.INSTANCE;
        firebaseAnalytics.a(params.a, "open_ad");
        MainActivityState.cleaner.getClass();
        ShareDialog shareDialog = MainActivityState.toolbarController;
        if (shareDialog != null) {
            // A failure while dismissing is caught so the showing flag below is still set.
            try {
                shareDialog.dialog.dismiss();
            } catch (Throwable th) {
                o_2.b(th);
            }
        }
        this.manager.isShowing = true;
    }
}
