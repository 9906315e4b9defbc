/*
 * Runs the app's init flow against a local BackendServer whose URL is placed in the static
 * ApiConfig.baseUrl. Constructing MainActivityPresenter starts the init job, which fills the
 * static AppState lists and writes config values to preferences, then shows the battery prompt.
 * Another test posts a report straight through the API service, and a third runs InitTask with the
 * server stopped to check the error path.
 */
package init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import api.ApiConfig;

import app.core.AppState;

import backend.BackendServer;

import io.tools.activities.main.MainActivityPresenter;
import io.tools.models.api.BaseBody;
import io.tools.models.api.ReportBodyBuilder;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit2.Response;

import shared.helpers.AsyncJob;

import ui.AppCompatActivityRef;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class InitTaskTest {
    private BackendServer backend;
    private AppCompatActivityRef activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        ApiConfig.baseUrl = backend.url();
        activity = Robolectric.buildActivity(AppCompatActivityRef.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        ApiConfig.baseUrl = null;
    }

    /**
     * Polls up to 400 times at 25 ms each, about 10 s in all, with a last drain after the loop. It
     * does not assert, so each caller checks the outcome itself.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initJobStoresTheConfigAndTheCategoriesThenAsksAboutBattery() throws Exception {
        // The targets list is static, so it is cleared first so that the count reflects this run
        // only.
        AppState.targets.clear();
        new MainActivityPresenter(activity, null);
        // The battery dialog is the last step of init, so its appearance means the data has been
        // stored.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);

        // The two targets, five servers and the preference values below all come from the local
        // server's responses.
        assertEquals(2, AppState.targets.size());
        assertEquals("Germany", AppState.targets.get(0).getTitle());
        assertEquals(5, AppState.servers.size());
        SharedPreferences prefs = AppUtils.getPreferences(activity);
        assertEquals(8000L, prefs.getLong("main_ad_wait_time", 0));
        assertEquals(4000L, prefs.getLong("disconnect_ad_wait_time", 0));
        assertEquals("https://t.me/tools_next", prefs.getString("telegram_channel", null));
        assertTrue(AppUtils.getPreferences(activity, "AdsSettings").getBoolean("show_ads", false));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportArrivesWithItsCauseAndNote() throws Exception {
        // execute sends the request on the test thread, with no looper draining needed.
        Response<BaseBody> response = ApiConfig.getService().send(RequestBody.create(
                ReportBodyBuilder.Companion.build("report", "SlowSpeed", "pages load slowly"), ApiConfig.mediaType)).execute();
        assertTrue(response.body().getSuccess());
        String report = backend.reports.get(0);
        assertTrue(report, report.contains("\"cause\":\"SlowSpeed\"") && report.contains("pages load slowly"));
    }

    @Test
    public void initWithTheBackendDownReachesTheErrorHandler() throws Exception {
        backend.stop();
        MainActivityPresenter presenter = new MainActivityPresenter(activity, null);
        // Cancels the presenter's own init job, so that only the job built below runs the failed
        // request.
        presenter.initJob.cancel("");
        AtomicReference<Throwable> error = new AtomicReference<>();
        AsyncJob job = new AsyncJob(null, false, new InitTask(presenter, null), 7);
        // onError is a Kotlin function type, so the lambda must return Unit.
        job.onError = e -> {
            error.set(e);
            return kotlin.Unit.INSTANCE;
        };
        waitFor(() -> error.get() != null);
        assertNotNull(error.get());
        // The failed connection reaches the handler as an IOException.
        assertTrue(error.get() instanceof java.io.IOException);
    }
}
