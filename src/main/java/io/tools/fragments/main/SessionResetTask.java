/*
 * Resets the controller's timer view as a no-argument function so AppUtils.runOnUiThread can run
 * it; returns Unit.
 */
package io.tools.fragments.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionResetTask extends Lambda implements Function0 {

    public final MainController controller;

    public SessionResetTask(MainController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        controller.timerHolder.reset();
        return Unit.INSTANCE;
    }
}
