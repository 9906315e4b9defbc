package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A modal progress dialog with a message and, when a label is given, a cancel button that runs
 * the cancel action. Callers show it through {@link #dialog}.
 */
public final class LoadingDialog {
    public final Dialog dialog;

    public LoadingDialog(Activity activity, String message, String cancelLabel, Function0 onCancel) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(message);
        // Not cancelable, so Back and outside taps do not close it. Only the cancel button or
        // dismiss do.
        progress.setCancelable(false);
        // An empty label means no cancel button. A null label is not accepted.
        if (cancelLabel.length() > 0) {
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, cancelLabel, (d, which) -> {
                if (onCancel != null) {
                    onCancel.invoke();
                }
                // Dismissed after the action runs, whether or not an action was given.
                d.dismiss();
            });
        }
        this.dialog = progress;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
