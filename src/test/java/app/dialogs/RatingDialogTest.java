/*
 * Shows the rating dialog against a local BackendServer whose URL is placed in the static
 * ApiConfig.baseUrl. A low rating is expected to reveal the feedback fields and send the typed
 * text to the server. A high rating is expected to open the store page. Both paths set the
 * "rate_submitted" preference. tearDown stops the server and clears the static URL.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import core.AppGlobals;

import api.ApiConfig;

import backend.BackendServer;

import io.tools.next.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ui.AppCompatActivityRef;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private BackendServer backend;
    private AppCompatActivityRef activity;
    private RatingDialog rating;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        ApiConfig.baseUrl = backend.url();
        activity = Robolectric.buildActivity(AppCompatActivityRef.class).setup().get();
        rating = new RatingDialog(activity);
        rating.show();
    }

    @After
    public void tearDown() {
        backend.stop();
        ApiConfig.baseUrl = null;
    }

    /**
     * Polls up to 1000 times at 10 ms each and drains the main looper on each pass. The final
     * assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Setting the rating fires the bar's change listener, just as a user tap would.
     */
    private void rate(float stars) {
        ((RatingBar) rating.dialog.findViewById(R.id.ratingBar)).setRating(stars);
    }

    private boolean rateSubmitted() {
        return AppUtils.getPreferences(activity).getBoolean("rate_submitted", false);
    }

    @Test
    public void lowRatingAsksForFeedbackAndSendsItToTheBackend() throws InterruptedException {
        // Two stars takes the low-rating path.
        rate(2f);
        assertEquals(View.VISIBLE, rating.binding.feedbackEdt.getVisibility());
        assertEquals(View.VISIBLE, rating.binding.sendFeedback.getVisibility());
        // Waits until the composition has loaded before clicking.
        waitFor(() -> rating.binding.av.getComposition() != null);

        // With an empty field the send is refused with a toast, and the dialog stays open.
        rating.binding.sendFeedback.performClick();
        assertEquals(activity.getString(R.string.please_type_something), ShadowToast.getTextOfLatestToast());
        assertTrue(rating.dialog.isShowing());

        rating.binding.feedbackEdt.setText("the connection drops");
        rating.binding.sendFeedback.performClick();
        // The thank-you toast and the dialog closing happen at once, before the report reaches the
        // server. That is why the server is polled afterwards.
        assertEquals(activity.getString(R.string.feedback_thank), ShadowToast.getTextOfLatestToast());
        assertFalse(rating.dialog.isShowing());
        waitFor(() -> backend.reports.size() == 1);
        String report = backend.reports.get(0);
        assertTrue(report, report.contains("\"type\":\"feedback\"") && report.contains("the connection drops"));
        assertTrue(rateSubmitted());
    }

    @Test
    public void highRatingOpensTheStorePageAndRemembersIt() {
        // Five stars takes the store path and closes the dialog.
        rate(5f);
        assertFalse(rating.dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(rateSubmitted());
        // The most recent event recorded by AppGlobals.fa has the name "rate_app".
        assertEquals("rate_app", AppGlobals.fa.events.get(AppGlobals.fa.events.size() - 1).first);
    }
}
