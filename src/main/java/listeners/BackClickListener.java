package listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.bugreport.BugReportFragment;

/**
 * Click handler for the bug report screen's back button: goes back when the fragment has a
 * fragment manager. The kind is the caller's number for this handler; nothing reads it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final BugReportFragment fragment;

    public BackClickListener(int kind, BugReportFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The manager is null once the fragment is detached; the click then does nothing.
        FragmentManager manager = fragment.getFragmentManager();
        if (manager != null) {
            // The pop is queued and runs later, not within this click.
            manager.popBackStack();
        }
    }
}
