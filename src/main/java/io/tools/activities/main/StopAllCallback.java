/*
 * A no-argument Kotlin function object that calls onShutdown on every ShutdownListener in
 * BackPressRegistry.shutdownListeners, in list order, and returns Unit. handleIntent schedules the
 * shared INSTANCE to run 200 ms after a connect-from-notification action.
 */
package io.tools.activities.main;

import kotlin.collections.CollectionsKt;

import app.events.BackPressRegistry;
import events.ShutdownListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.ArrayList;

public final class StopAllCallback extends Lambda implements Function0 {
    public static final StopAllCallback INSTANCE = new StopAllCallback();

    public StopAllCallback() {
        // An arity of 0 matches the Function0 interface this class implements.
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<ShutdownListener> items = BackPressRegistry.shutdownListeners.items;
        ArrayList<Unit> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ShutdownListener shutdownListener : items) {
            shutdownListener.onShutdown();
            list.add(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
