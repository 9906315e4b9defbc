/*
 * Counts down while interstitial ads load. On each tick it adds the tick interval to a shared
 * elapsed counter, then reports that total and whether the controller holds any ad. It stops early
 * once an ad is present. If it runs to the end, it clears the controller's loading flag and
 * reports final ad availability. Exceptions from the listeners are caught, so they do not escape
 * the timer callbacks.
 */
package ads;

import android.os.CountDownTimer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.LongRef;

public final class AdCountdownTimer extends CountDownTimer {

    public final Function2<Long, Boolean, Unit> onTick;
    public final Function1<Boolean, Unit> onFinish;
    public final LongRef elapsed;
    public final long tickMillis;
    public final InterstitialController controller;

    public AdCountdownTimer(long millisInFuture, LongRef elapsed, InterstitialController controller, Function2 onTickListener, Function1 onFinish) {

        super(millisInFuture, 100);
        this.elapsed = elapsed;
        // Must match the interval passed to super, because elapsed time is built by adding this
        // value once per tick; for example, three ticks give 300.
        this.tickMillis = 100;
        this.controller = controller;
        this.onTick = onTickListener;
        this.onFinish = onFinish;
    }

    @Override
    public final void onFinish() {
        controller.log("Call on finish -----------------------------");
        controller.isLoading = false;
        try {
            onFinish.invoke(controller.hasAnyAd());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            androidx.appcompat.widget.o_2.b(th);
        }
    }

    @Override
    public final void onTick(long ms) {
        long ll = elapsed.element += tickMillis;
        try {
            onTick.invoke(ll, controller.hasAnyAd());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            androidx.appcompat.widget.o_2.b(th);
        }
        if (controller.hasAnyAd()) {

            // Cancelling a CountDownTimer means onFinish will not run, so the loading flag is
            // cleared here directly.
            cancel();
            controller.isLoading = false;
        }
    }
}
