package ads;

import oa.Unit;

import ya.Function0;

import za.Lambda;

/**
 * Reloads one slot; run after a delay by the load callback when it retries.
 */
public final class InterstitialRetryAction extends Lambda implements Function0 {

    public final InterstitialController controller;

    public final AdSlot<y4.a_2> slot;

    public InterstitialRetryAction(InterstitialController controller, AdSlot<y4.a_2> curAdSlot) {
        super(0);
        this.controller = controller;
        this.slot = curAdSlot;
    }

    @Override
    public final Object invoke() {
        this.controller.loadAd(this.slot);
        return Unit.INSTANCE;
    }
}
