package callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.bugreport.BugReportFragment;
import app.dialogs.LoadingDialog;

import io.tools.models.api.BaseBody;
import io.tools.next.R;

import retrofit2.Response;

import utils.AppUtils;

/**
 * The bug report's answer on the UI thread (the only success path): closes the loading dialog,
 * says whether the backend took the report, and leaves the screen once it did; a refused report
 * keeps the screen so the user can try again. The kind is the caller's number for this runnable;
 * nothing reads it.
 */
public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final BugReportFragment owner;
    public final Response<BaseBody> response;

    public ResponseRunnable(int kind, BugReportFragment owner, Response<BaseBody> response) {
        this.kind = kind;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        LoadingDialog loadingDialog = owner.loadingDialog;
        // Null when no dialog was shown, in which case there is nothing to close.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        BaseBody body = response.body();
        // A sent report needs all three: a 2xx status, a parsed body, and success set in it. A 200
        // with success false counts as failed.
        boolean sent = response.isSuccessful() && body != null && body.getSuccess();
        FragmentActivity activity = owner.getActivity();
        // The fragment may have left its activity by now, in which case no toast is shown.
        if (activity != null) {
            AppUtils.showToast(activity, owner.getString(sent ? R.string.report_sent : R.string.failed_try_again), true);
        }
        FragmentManager manager = owner.getFragmentManager();
        // Only a sent report leaves the screen. The fragment manager may already be gone.
        if (sent && manager != null) {
            manager.popBackStack();
        }
    }
}
