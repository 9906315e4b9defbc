/*
 * Shows a one-time dialog asking the user to exempt the app from battery optimization, all from
 * its constructor. The check uses the "battery_restriction_state" preference, which NeverAskAction
 * and OpenBatterySettingsAction write. Once either has stored a value, later constructions skip
 * the dialog.
 */
package app.battery;

import android.os.Build;
import android.os.PowerManager;

import app.dialogs.DialogFactory;

import androidx.appcompat.app.AppCompatActivity;

import io.tools.next.R;

import utils.AppUtils;

import za.i_2;

public final class BatteryPrompt {
    public final AppCompatActivity context;

    public BatteryPrompt(AppCompatActivity activity) {
        i_2.f("ctx", activity);
        this.context = activity;
        // Only ask while no choice has been stored yet.
        boolean equals = i_2.a(AppUtils.getPreferences(activity).getString("battery_restriction_state", ""), "");
        // The API 23 guard is needed because isIgnoringBatteryOptimizations is not available on
        // older releases.
        if (Build.VERSION.SDK_INT >= 23 && equals) {
            String packageName = activity.getPackageName();
            i_2.e("ctx.packageName", packageName);
            PowerManager powerManager = (PowerManager) activity.getSystemService("power");
            i_2.c(powerManager);
            // An app that is already exempt gets no dialog, and nothing is stored.
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                String title = activity.getString(R.string.disable_battery_optimization_title);
                String message = activity.getString(R.string.disable_battery_optimization);
                String disableLabel = activity.getString(R.string.disable);
                String dismissLabel = activity.getString(R.string.dismiss);
                String neverAskLabel = activity.getString(R.string.do_not_ask_again);
                i_2.e("getString(R.string.disab\u2026ttery_optimization_title)", title);
                i_2.e("getString(R.string.disable_battery_optimization)", message);
                i_2.e("getString(R.string.disable)", disableLabel);
                i_2.e("getString(R.string.dismiss)", dismissLabel);
                i_2.e("getString(R.string.do_not_ask_again)", neverAskLabel);
                // Both action objects receive this prompt so they can reach its activity when the
                // user picks their button.
                DialogFactory.createDialog(activity, title, message, disableLabel, dismissLabel, neverAskLabel, new NeverAskAction(this), new OpenBatterySettingsAction(this), true, true, 256);
            }
        }
    }
}
