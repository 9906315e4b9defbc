/*
 * Tick callback for the disconnect ad load. Once the loaded flag is true, it closes the waiting
 * dialog, adds the disconnect confirmation and shows the loaded interstitial. A false flag changes
 * nothing.
 */
package app.connect;

import android.app.ProgressDialog;

import ads.AdManager;
import ads.InterstitialController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DisconnectAdResult extends Lambda implements Function2 {
    public final ProgressDialog dialog;
    public final DisconnectController controller;
    public final InterstitialController adsLoader;

    public DisconnectAdResult(ProgressDialog dialog, DisconnectController controller, InterstitialController adsLoader) {
        super(2);
        this.dialog = dialog;
        this.controller = controller;
        this.adsLoader = adsLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).longValue();
        if ((Boolean) obj2) {
            AdManager.helper.getClass();
            AdManager.Companion.log("DisconnectEvent OnAdResult Ad Loaded");
            dialog.dismiss();
            // The confirmation is created before the ad is shown, in this order.
            this.controller.askToDisconnect();
            this.adsLoader.showAvailableAd();
        }
        return Unit.INSTANCE;
    }
}
