/*
 * Submits a bug report from the fragment against a local BackendServer started on a free port,
 * whose URL is placed in the static ApiConfig.baseUrl. setUp puts the fragment on the back stack,
 * so a successful send is expected to pop it. tearDown stops the server and clears the static URL,
 * so that later tests do not reach a stopped server.
 */
package app.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

@RunWith(RobolectricTestRunner.class)
public class BugReportFragmentTest {
    private BackendServer backend;
    private AppCompatActivityRef activity;
    private BugReportFragment frag;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        ApiConfig.baseUrl = backend.url();
        activity = Robolectric.buildActivity(AppCompatActivityRef.class).setup().get();
        frag = new BugReportFragment();
        // As the drawer opens it: on the back stack.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag, "BugReportFrag").addToBackStack("BugReportFrag").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @After
    public void tearDown() {
        backend.stop();
        ApiConfig.baseUrl = null;
    }

    /**
     * Polls up to 1000 times at 10 ms each, about 10 s in all. It drains the main looper on each
     * pass so callbacks posted from the network thread can run. The final assert fails the test if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void submit(int cause, String note) {
        // The submit button must start disabled, before a cause is chosen.
        assertFalse(frag.binding.submitButton.isEnabled());
        frag.binding.reportRadioGroup.check(cause);
        frag.binding.reportNote.setText(note);
        frag.binding.submitButton.performClick();
    }

    @Test
    public void reportWithCauseAndNoteReachesTheBackendAndLeavesTheScreen() throws InterruptedException {
        submit(R.id.cause_slowSpeed, "pages load slowly");
        waitFor(() -> activity.getString(R.string.report_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The first request body the server recorded.
        String report = backend.reports.get(0);
        assertTrue(report, report.contains("\"type\":\"report\"") && report.contains("\"cause\":\"SlowSpeed\"") && report.contains("pages load slowly"));
        assertFalse(frag.loadingDialog.dialog.isShowing());
        // Not being added shows the fragment was popped from the back stack after the send
        // succeeded.
        assertFalse(frag.isAdded());
    }

    @Test
    public void withTheBackendDownTheFailureToastShowsAndTheScreenStays() throws InterruptedException {
        // Stopping the server before the submit makes the request fail.
        backend.stop();
        submit(R.id.cause_forceClose, "");
        waitFor(() -> activity.getString(R.string.failed_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(frag.loadingDialog.dialog.isShowing());
        // On failure the fragment stays, so the user can try again.
        assertTrue(frag.isAdded());
    }
}
