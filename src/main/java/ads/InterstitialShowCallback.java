package ads;

import androidx.fragment.app.s;

import adstate.AdShowState;

import utils.AppUtils;

/**
 * Clears the showing flag when an ad closes or fails, and tries the next slot once one is
 * dismissed.
 */
public final class InterstitialShowCallback extends s {

    public final AdSlot<y4.a_2> slot;

    public final InterstitialController controller;

    public final int index;

    public InterstitialShowCallback(int index, AdSlot curAdSlot, InterstitialController controller) {
        super();
        this.slot = curAdSlot;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void j() {
        AdShowState.isShowingAd = false;

        this.slot.getClass();
        InterstitialController controller = this.controller;
        controller.getClass();
        AdManager.AdManagerHelper helper = AdManager.helper;
        String message = "Trying to show second ad 😎  hasAd ? " + controller.hasAnyAd();
        helper.getClass();
        AdManager.AdManagerHelper.log(message);
        // The 300 ms delay lets the dismissed ad finish closing before the next one is shown.
        AppUtils.runDelayed(300L, new ShowAvailableAdAction(controller));
    }

    @Override
    public final void l(o4.a_2 error) {
        AdShowState.isShowingAd = false;
        InterstitialController interstitialController = this.controller;
        interstitialController.log("Failed to show ad i(" + this.index + ") err: " + error.d);
        this.slot.getClass();
    }

    @Override
    public final void n() {
        // Set again on show, because showAd may have cleared it through a failed earlier attempt.
        AdShowState.isShowingAd = true;
        this.slot.getClass();
    }
}
