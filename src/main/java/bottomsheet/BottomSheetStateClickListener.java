/*
 * An accessibility command that moves a BottomSheetBehavior to the state fixed at construction
 * whenever the action is performed.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class BottomSheetStateClickListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateClickListener(BottomSheetBehavior bottomBehavior, int targetState) {
        this.behavior = bottomBehavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        behavior.setState(targetState);
        // Always reports the action as handled, whatever state was requested and whatever
        // arguments were passed.
        return true;
    }
}
