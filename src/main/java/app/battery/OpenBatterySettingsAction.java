/*
 * Handles the accept choice: it stores "excluded", asks the system to exempt this package, and
 * falls back to the general optimization settings screen. A toast appears only if both screens
 * fail to open.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.o_2;

import io.tools.next.R;

import oa.e_2;
import oa.h_2;

import utils.AppUtils;

import ya.a_2;

import za.i_2;
import za.j_2;

public final class OpenBatterySettingsAction extends j_2 implements a_2 {
    public final BatteryPrompt prompt;

    public OpenBatterySettingsAction(BatteryPrompt batteryPrompt) {
        super(0);
        this.prompt = batteryPrompt;
    }

    @Override
    public final Object a() {
        Object result;
        Object fallbackResult;
        // The choice is saved before any intent is tried, so it stays recorded even when neither
        // settings screen opens.
        AppUtils.getPreferences(this.prompt.context).edit().putString("battery_restriction_state", "excluded").apply();
        BatteryPrompt batteryPrompt = this.prompt;
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // The "package:" URI names this app, so the system dialog targets it directly.
            intent.setData(Uri.parse("package:" + batteryPrompt.context.getPackageName()));
            batteryPrompt.context.startActivity(intent);
            result = h_2.a;
        } catch (Throwable e) {
            // Failures from startActivity, such as ActivityNotFoundException, are captured as a
            // result value instead of escaping the callback.
            result = o_2.b(e);
        }
        BatteryPrompt fallbackPrompt = this.prompt;
        // If the direct request failed, open the general battery optimization settings instead.
        if (e_2.a(result) != null) {
            try {
                Intent settingsIntent = new Intent();
                settingsIntent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                fallbackPrompt.context.startActivity(settingsIntent);
                fallbackResult = h_2.a;
            } catch (Throwable e) {
                fallbackResult = o_2.b(e);
            }
            // The fallback screen needs no package data; if it too cannot be started, the user
            // only sees the retry message.
            if (e_2.a(fallbackResult) != null) {
                Context context = fallbackPrompt.context;
                String string = context.getString(R.string.failed_try_again);
                i_2.e("ctx.getString(R.string.failed_try_again)", string);
                AppUtils.showToast(context, string, false);
            }
        }
        return h_2.a;
    }
}
