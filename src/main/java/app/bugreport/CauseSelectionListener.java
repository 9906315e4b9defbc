/*
 * Records which bug cause the user picked. Each checked radio id is mapped to a fixed cause
 * string, stored in the owning fragment's selectedCause, and the submit button is then enabled.
 */
package app.bugreport;

import android.widget.RadioGroup;

import databinding.BugReportBinding;

import io.tools.next.R;

import runtime.Intrinsics;

public final class CauseSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final BugReportFragment owner;

    public CauseSelectionListener(BugReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int DEFAULT = BugReportFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter("this$0", owner);
        final String cause;
        // Example: checking cause_slowSpeed stores "SlowSpeed". Any id not listed falls to
        // "Unknown", including the -1 that RadioGroup passes when the selection is cleared.
        switch (checkedId) {
            case R.id.cause_forceClose:
                cause = "ForceClose";
                break;
            case R.id.cause_not_connect_correctly:
                cause = "NotConnectCorrectly";
                break;
            case R.id.cause_other_bug:
                cause = "Other";
                break;
            case R.id.cause_slowAtConnect:
                cause = "SlowAtConnect";
                break;
            case R.id.cause_slowSpeed:
                cause = "SlowSpeed";
                break;
            case R.id.cause_uiProblem:
                cause = "UiProblem";
                break;
            default:
                cause = "Unknown";
                break;
        }
        // The submit button is enabled on every call, whichever branch was taken.
        owner.selectedCause = cause;
        ((BugReportBinding) owner.binding).submitButton.setEnabled(true);
    }
}
