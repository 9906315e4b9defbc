package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n0.l_2;

public final class BottomSheetStateClickListener implements l_2 {

    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateClickListener(BottomSheetBehavior bottomBehavior, int targetState) {
        this.behavior = bottomBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean a(View view) {
        // Hands the stored state to the behavior on every click; returning true marks the click as
        // handled.
        behavior.C(targetState);
        return true;
    }
}
