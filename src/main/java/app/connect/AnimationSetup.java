/*
 * Kotlin function object that, when invoked with a view argument it ignores, sets the captured
 * Lottie view to loop part of its frames slowly and then starts it.
 */
package app.connect;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnimationSetup extends Lambda implements Function1 {
    public final LottieAnimationView animationView;

    public AnimationSetup(LottieAnimationView lottieAnimationView) {
        super(1);
        this.animationView = lottieAnimationView;
    }

    @Override
    public final Object invoke(Object view) {
        // Loop frames 30..110 endlessly at reduced speed
        this.animationView.setMinAndMaxFrame(30, 110);
        this.animationView.setRepeatCount(-1);
        // At 0.4f the 80-frame range plays at 40% of normal speed, so one loop takes 2.5 times its
        // normal length.
        this.animationView.setSpeed(0.4f);
        this.animationView.playAnimation();
        return Unit.INSTANCE;
    }
}
