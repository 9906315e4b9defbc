/*
 * Passes each frame of a float ValueAnimator to a BottomSheetBehavior's shape drawable as its
 * interpolation, so the sheet's shape changes as the animation runs. The drawable is found by
 * reflection on every update. Frames are ignored when the drawable is absent or cannot be read.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;
    
    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Requires the animator to produce Float values; any other value type throws
        // ClassCastException here.
        float value = (Float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable target = shapeDrawable(behavior);
        if (target != null) {
            target.setInterpolation(value);
        }
    }

    // BottomSheetBehavior keeps its shape drawable private and offers no getter, so it is read
    // reflectively; null when it cannot be read.
    private static MaterialShapeDrawable shapeDrawable(BottomSheetBehavior behavior) {
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            return (MaterialShapeDrawable) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
