/*
 * A zero-argument function, scheduled by the load callback after a failure, that requests a fresh
 * load into the same slot of the same controller.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InterstitialRetryAction extends Lambda implements Function0 {

    public final InterstitialController controller;

    public final AdSlot<InterstitialAd> slot;

    public InterstitialRetryAction(InterstitialController controller, AdSlot<InterstitialAd> curAdSlot) {
        super(0);
        this.controller = controller;
        this.slot = curAdSlot;
    }

    @Override
    public final Object invoke() {
        // The slot's retryCount is kept, since loadAd does not reset it.
        this.controller.loadAd(this.slot);
        return Unit.INSTANCE;
    }
}
