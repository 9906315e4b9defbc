/*
 * Stores "never_ask" as the battery restriction state, so the empty-state check in BatteryPrompt
 * fails and the dialog is not shown again.
 */
package app.battery;

import oa.h_2;

import utils.AppUtils;

import ya.a_2;

import za.j_2;

public final class NeverAskAction extends j_2 implements a_2 {
    public final BatteryPrompt prompt;

    public NeverAskAction(BatteryPrompt batteryPrompt) {
        super(0);
        this.prompt = batteryPrompt;
    }

    @Override
    public final Object a() {
        AppUtils.getPreferences(this.prompt.context).edit().putString("battery_restriction_state", "never_ask").apply();
        return h_2.a;
    }
}
