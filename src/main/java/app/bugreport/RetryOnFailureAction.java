/*
 * Failure feedback for a bug-report submission, run on the UI thread by SubmitErrorHandler. It
 * dismisses the fragment's loading dialog and shows a failed-try-again toast, and it skips each
 * step whose target is missing.
 */
package app.bugreport;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.LoadingDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.tools.next.R;

import kotlin.Unit;

import runtime.Intrinsics;

import utils.AppUtils;

public final class RetryOnFailureAction extends Lambda implements Function0 {
    public final BugReportFragment fragment;

    public RetryOnFailureAction(BugReportFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LoadingDialog loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) loadingDialog.dismiss();
        // The fragment may be detached by the time the request fails. With no activity there is no
        // context for the toast, so only the dialog is dismissed.
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity != null) {
            String errorMsg = fragment.getString(R.string.failed_try_again);
            Intrinsics.checkNotNullExpressionValue("getString(R.string.failed_try_again)", errorMsg);
            AppUtils.showToast(fragmentActivity, errorMsg, true);
        }
        // Unit is returned to satisfy Function0; the caller receives no result.
        return Unit.INSTANCE;
    }
}
