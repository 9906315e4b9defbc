package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * The modal dialog shown while the connect ad loads, for at most the given wait; it holds the
 * activity weakly. Callers show it through {@link #dialog}.
 */
public final class ToolbarHelper {
    public final WeakReference<Activity> activity;
    public final long waitTime;
    public final Dialog dialog;

    public ToolbarHelper(WeakReference<Activity> activity, long waitTime) {
        this.activity = activity;
        this.waitTime = waitTime;
        // The activity must still be alive here. The weak reference is read only once.
        ProgressDialog progress = new ProgressDialog(activity.get());
        // Integer division rounds down, so a wait of 8500 ms shows as 8 s.
        progress.setMessage("Loading ad, please wait (up to " + waitTime / 1000 + " s) ...");
        progress.setCancelable(false);
        this.dialog = progress;
    }

    public void dismiss() {
        // Dismissing only when shown makes a second dismiss harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
