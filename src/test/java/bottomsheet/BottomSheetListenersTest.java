/*
 * Checks that the bottom sheet's accessibility command moves a bare BottomSheetBehavior to its
 * target state and reports the command as handled.
 */
package bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetListenersTest {
    @Test
    public void theAccessibilityCommandMovesTheSheetToItsState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        BottomSheetStateClickListener expand = new BottomSheetStateClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED);
        // The view and arguments are null, which shows the command needs neither.
        assertTrue(expand.perform(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
