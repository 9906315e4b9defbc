/*
 * onError callback for the submission job. For any non-null Throwable it schedules
 * RetryOnFailureAction on the UI thread.
 */
package app.bugreport;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import runtime.Intrinsics;

import utils.AppUtils;

public final class SubmitErrorHandler extends Lambda implements Function1 {
    public final BugReportFragment fragment;

    public SubmitErrorHandler(BugReportFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object throwable) {
        Intrinsics.checkNotNullParameter("it", (Throwable) throwable);
        // Hops to the UI thread because the job's error path may run on a worker thread, while
        // dismissing the dialog and showing the toast both touch UI.
        AppUtils.runOnUiThread(new RetryOnFailureAction(fragment));
        return Unit.INSTANCE;
    }
}
