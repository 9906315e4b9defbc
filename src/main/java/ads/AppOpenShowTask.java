/*
 * A Runnable that asks an AppOpenManager to load an app-open ad when run.
 */
package ads;

import androidx.appcompat.widget.o_2;

import io.tools.ads.AppOpenManager;

import kotlin.Unit;

import za.Intrinsics;

public final class AppOpenShowTask implements Runnable {
    public final AppOpenManager.AdLoadCallback callback;

    public final AppOpenManager manager;

    public AppOpenShowTask(AppOpenManager.AdLoadCallback callback, AppOpenManager manager) {
        this.callback = callback;
        this.manager = manager;
    }


    @Override
    public final void run() {
        AppOpenManager.AdLoadCallback loadCallback = this.callback;
        AppOpenManager appOpenManager = this.manager;
        Intrinsics.f("$this_runCatching", loadCallback);
        Intrinsics.f("this$0", appOpenManager);
        try {
            // Any exception from loadAd is caught here, so it does not propagate out of run to
            // whatever executes the task.
            appOpenManager.loadAd();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            o_2.b(th);
        }
    }
}
