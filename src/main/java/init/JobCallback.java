/*
 * Runs after the init job. It reads show_battery_alert from the default preferences and, when it
 * is true, builds the battery prompt on the UI thread. A missing key counts as false.
 */
package init;

import android.content.Context;

import app.battery.BatteryPrompt;

import io.tools.activities.main.MainActivityPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.AppCompatActivityRef;

import utils.AppUtils;

/** Runs when the init job has stored the app config: asks about battery optimisation if it says so. */
public final class JobCallback extends Lambda implements Function0 {
    public final MainActivityPresenter presenter;

    public JobCallback(MainActivityPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        AppCompatActivityRef activity = presenter.activity;
        Context ctx = activity.getApplicationContext();
        if (AppUtils.getPreferences(ctx).getBoolean("show_battery_alert", false)) {
            // The prompt is built with the activity, so it is posted to the UI thread even when
            // invoke runs elsewhere.
            activity.runOnUiThread(() -> new BatteryPrompt(activity));
        }
        return Unit.INSTANCE;
    }
}
