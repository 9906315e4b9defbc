/*
 * Starts a bug-report submission on click. It shows the fragment's loading dialog if one exists,
 * then creates an AsyncJob that runs SubmitCoroutine. SubmitErrorHandler is attached as the job's
 * onError, and the job is stored in the fragment so onDestroyView can cancel it.
 */
package app.bugreport;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.o_2;

import kotlin.Unit;

import runtime.Intrinsics;

import shared.helpers.AsyncJob;

public final class SubmitClickListener implements View.OnClickListener {
    public final BugReportFragment owner;

    public SubmitClickListener(BugReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int DEFAULT = BugReportFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter("this$0", owner);
        if (owner.loadingDialog != null) {
            // Any Throwable raised while showing the dialog, including the uninitialized-dialog
            // exception, is caught, so a dialog problem does not stop the request from being
            // started.
            try {
                Dialog dialog = owner.loadingDialog.dialog;
                if (dialog == null) Intrinsics.throwUninitializedPropertyAccessException("dialog");
                dialog.show();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                o_2.b(th);
            }
        }
        AsyncJob displayJob = new AsyncJob(null, false, new SubmitCoroutine(owner, null), 7);
        displayJob.onError = new SubmitErrorHandler(owner);
        // Each click replaces the stored job; only the latest one is reachable for cancellation.
        owner.submitJob = displayJob;
    }
}
