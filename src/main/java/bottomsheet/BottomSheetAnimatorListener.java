package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m7.f_2;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;
    
    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, so the animator has to be built with float values or
        // this cast throws.
        float value = (Float) valueAnimator.getAnimatedValue();
        f_2 target = behavior.h;
        // The target may not exist yet, so updates that arrive before it is set are dropped.
        if (target != null) {
            target.n(value);
        }
    }
}
