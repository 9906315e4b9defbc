/*
 * Bug-report screen where the user picks a cause from a radio group, may type a note, and submits.
 * onViewCreated creates the loading dialog and wires three listeners: the radio group to
 * CauseSelectionListener, the back image to a BackClickListener and the submit button to
 * SubmitClickListener. These listeners write back into this fragment's public fields.
 * selectedCause holds the chosen cause string, and submitJob holds the running submission, which
 * onDestroyView cancels.
 */
package app.bugreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.web.BindingFragment;

import databinding.BugReportBinding;

import app.dialogs.LoadingDialog;

import io.tools.next.R;

import listeners.BackClickListener;

import shared.helpers.AsyncJob;

public final class BugReportFragment extends BindingFragment<BugReportBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * Stays empty until CauseSelectionListener records a choice; SubmitCoroutine sends whatever
     * value is here.
     */
    public String selectedCause;
    /**
     * Null until onViewCreated; SubmitClickListener and RetryOnFailureAction both check for null
     * before using it.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set by SubmitClickListener on each submit; only the most recent job is kept.
     */
    public AsyncJob submitJob;

    public BugReportFragment() {
        // The shared inflater is handed to the base class, whose binding field the listeners cast
        // to BugReportBinding.
        super(BugReportBindingInflater.INFLATER);
        selectedCause = "";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity fragmentActivity = getActivity();
        String loadingText = getString(R.string.loading_please_wait);
        loadingDialog = new LoadingDialog(fragmentActivity, loadingText, "", null);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View inflated = layoutInflater.inflate(R.layout.fragment_bug_report, null);
        ((BugReportBinding) binding).reportRadioGroup.setOnCheckedChangeListener(new CauseSelectionListener(this));
        ((BugReportBinding) binding).back.setOnClickListener(new BackClickListener(1, this));
        ((BugReportBinding) binding).submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public final void onDestroyView() {
        // Cancellation is requested before the base class tears the view down, so a submission
        // still in flight is told to stop first.
        AsyncJob asyncJob = submitJob;
        if (asyncJob != null) {
            asyncJob.cancel("");
        }
        super.onDestroyView();
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
