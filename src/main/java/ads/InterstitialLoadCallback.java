package ads;

import adstate.AdShowState;

import checks.StateChecks;

import utils.AppUtils;

/**
 * Load result for one slot: retries after failures, chains the second slot, and may show the ad at
 * once.
 */
public final class InterstitialLoadCallback extends y4.b_2 {

    public final InterstitialController controller;

    public final AdSlot<y4.a_2> slot;

    public final int index;


    public InterstitialLoadCallback(int index, AdSlot curAdSlot, InterstitialController controller) {
        super();
        this.controller = controller;
        this.slot = curAdSlot;
        this.index = index;
    }

    @Override
    public final void b(o4.j_2 error) {
        this.controller.log("interstitial failed : " + error);

        AdSlot<y4.a_2> curSlot = this.slot;
        curSlot.ad = null;
        int retryCount = curSlot.retryCount;
        // Up to 15 retries, one second apart, unless retries are turned off; after that the slot
        // is marked failed (state 4).
        if (retryCount < 15) {
            InterstitialController interstitialController = this.controller;
            if (!interstitialController.retryDisabled) {
                retryCount++;
                curSlot.retryCount = retryCount;
                interstitialController.log("interstitial retry " + this.slot.retryCount + "<15}");
                AppUtils.runDelayed(1000L, new InterstitialRetryAction(this.controller, this.slot));
                return;
            }
        }
        StateChecks.checkState("state", 4);
        curSlot.state = 4;
        // The count is reset so a later load of this slot starts again from zero retries.
        this.slot.retryCount = 0;
    }

    @Override
    public final void c(Object obj) {
        y4.a_2 ad = (y4.a_2) obj;
        InterstitialController interstitialController = this.controller;
        StringBuilder append = new StringBuilder().append("interstitial ad (").append(index).append(")  loaded after ");
        AdSlot<y4.a_2> curSlot = slot;
        curSlot.getClass();
        interstitialController.log(append.append(System.currentTimeMillis() - curSlot.loadStartedAt).append(" .ms").toString());
        // A load in slot 0 starts loading slot 1, keeping the two slots in order.
        if (index == 0) {
            this.controller.log("Start loading next ad ++");
            InterstitialController interstitialController2 = this.controller;
            interstitialController2.loadAd(interstitialController2.slots.get(1));
        }
        AdSlot<y4.a_2> curSlot2 = slot;
        curSlot2.ad = ad;
        StateChecks.checkState("state", 3);
        curSlot2.state = 3;

        AdSlot<y4.a_2> curSlot3 = slot;
        y4.a_2 loadedAd = curSlot3.ad;
        if (loadedAd != null) {
            // The show callback is attached before any show, so dismiss and failure events always
            // reach it.
            loadedAd.c(new InterstitialShowCallback(index, curSlot3, controller));
        }

        InterstitialController controller = this.controller;
        // Auto-show is skipped while another ad is on screen, so two ads never stack.
        if (controller.autoShowEnabled && !AdShowState.isShowingAd) {
            controller.showAd(slot);
        }
    }
}
