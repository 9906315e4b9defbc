/*
 * Tracks a shown interstitial through its full-screen events and keeps AdShowState.isShowingAd in
 * step: it is set when the ad appears and cleared on dismissal or show failure. After a dismissal,
 * it schedules an attempt to show the controller's next loaded ad 300 ms later.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adstate.AdShowState;

import utils.AppUtils;

public final class InterstitialShowCallback extends FullScreenContentCallback {

    public final AdSlot<InterstitialAd> slot;

    public final InterstitialController controller;

    public final int index;

    public InterstitialShowCallback(int index, AdSlot curAdSlot, InterstitialController controller) {
        super();
        this.slot = curAdSlot;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing the flag first lets a slot-1 ad that finishes loading later be auto-shown by
        // the load callback.
        AdShowState.isShowingAd = false;

        this.slot.getClass();
        InterstitialController controller = this.controller;
        controller.getClass();
        AdManager.AdManagerHelper helper = AdManager.helper;
        String message = "Trying to show second ad 😎  hasAd ? " + controller.hasAnyAd();
        helper.getClass();
        AdManager.AdManagerHelper.log(message);
        // The delayed action checks hasAnyAd again when it runs, so an ad that arrives within the
        // 300 ms is still considered.
        AppUtils.runDelayed(300L, new ShowAvailableAdAction(controller));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdShowState.isShowingAd = false;
        InterstitialController interstitialController = this.controller;
        interstitialController.log("Failed to show ad i(" + this.index + ") err: " + error.getCause());
        this.slot.getClass();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdShowState.isShowingAd = true;
        this.slot.getClass();
    }
}
