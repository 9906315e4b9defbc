/*
 * Checks that the ads activity refuses back presses while its ad step is not ready, and that the
 * test activity shows its layout.
 */
package io.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import io.tools.activities.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsAndTestActivityTest {
    @Test
    public void adsActivityRefusesBackWithTheToastUntilItsStepIsScheduled() {
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        // After setup the activity is already ready.
        assertTrue(activity.adReady);

        // Setting the flag to false puts the activity back in the waiting state to test the
        // refusal.
        activity.adReady = false;
        activity.onBackPressed();
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());
        // The refused press shows the wait toast and leaves the activity open.
        assertFalse(activity.isFinishing());

        activity.adReady = true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testActivityShowsItsLayout() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The first child of the content frame is the layout's root, and its first child holds the
        // text.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Test", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
