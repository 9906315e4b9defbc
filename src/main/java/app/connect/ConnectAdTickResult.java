/*
 * Tick callback for the connect ad load. It takes a numeric first argument, which it only unboxes,
 * and a loaded flag. Once the flag is true, it closes the waiting dialog, clears the pending flag
 * and shows the ad.
 */
package app.connect;

import ads.InterstitialController;
import core.AppGlobals;
import app.dialogs.ToolbarHelper;
import io.tools.activities.main.MainActivityState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import utils.AppUtils;

public final class ConnectAdTickResult extends Lambda implements Function2 {
    public final InterstitialController ad;

    public ConnectAdTickResult(InterstitialController ad) {
        super(2);
        this.ad = ad;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).longValue();
        // Unboxing a null flag throws NullPointerException; a false flag leaves all state
        // unchanged.
        if ((Boolean) obj2) {
            AppUtils.log("AdsManager", "ConnectAd : OnTick AdLoaded");
            MainActivityState.INSTANCE.getClass();
            ToolbarHelper helper = MainActivityState.fragmentHandler;
            if (helper != null) {
                helper.dismiss();
            }
            // Cleared before showing, so that a later Connected state in ConnectStatusAction can
            // start the ad flow again.
            AppGlobals.connectAdPending = false;
            this.ad.showAvailableAd();
        }
        return Unit.INSTANCE;
    }
}
