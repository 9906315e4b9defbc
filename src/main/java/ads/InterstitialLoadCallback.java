/*
 * Handles the result of one slot's interstitial load. Success stores the ad, sets the slot to
 * state 3 and attaches a show callback. It also starts loading slot 1 when this was slot 0, and
 * shows the ad at once if auto-show is on and nothing else is showing. Failure clears the slot and
 * schedules another load after one second, up to 15 times unless retries are disabled; after that
 * the slot is set to state 4.
 */
package ads;

import adstate.AdShowState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import utils.AppUtils;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialController controller;

    public final AdSlot<InterstitialAd> slot;

    public final int index;


    public InterstitialLoadCallback(int index, AdSlot curAdSlot, InterstitialController controller) {
        super();
        this.controller = controller;
        this.slot = curAdSlot;
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.controller.log("interstitial failed : " + error);

        AdSlot<InterstitialAd> curSlot = this.slot;
        curSlot.ad = null;
        int retryCount = curSlot.retryCount;
        // Example: the first failure raises retryCount from 0 to 1. Once it reaches 15, the next
        // failure gives up on the slot.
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
        curSlot.state = 4;
        this.slot.retryCount = 0;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialController interstitialController = this.controller;
        StringBuilder append = new StringBuilder().append("interstitial ad (").append(index).append(")  loaded after ");
        AdSlot<InterstitialAd> curSlot = slot;
        curSlot.getClass();
        interstitialController.log(append.append(System.currentTimeMillis() - curSlot.loadStartedAt).append(" .ms").toString());
        // Chaining here loads the two slots one after the other rather than in parallel; slot 1's
        // success starts no further load.
        if (index == 0) {
            this.controller.log("Start loading next ad ++");
            InterstitialController interstitialController2 = this.controller;
            interstitialController2.loadAd(interstitialController2.slots.get(1));
        }
        AdSlot<InterstitialAd> curSlot2 = slot;
        curSlot2.ad = ad;
        curSlot2.state = 3;

        AdSlot<InterstitialAd> curSlot3 = slot;
        InterstitialAd loadedAd = curSlot3.ad;
        if (loadedAd != null) {
            // The show callback carries the same slot and index, so its dismiss and failure events
            // refer to this slot.
            loadedAd.setFullScreenContentCallback(new InterstitialShowCallback(index, curSlot3, controller));
        }

        InterstitialController controller = this.controller;
        if (controller.autoShowEnabled && !AdShowState.isShowingAd) {
            controller.showAd(slot);
        }
    }
}
