package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

/** Runs the dialog's negative action, if it has one, and closes the dialog. */
public final class NegativeListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final NegativeAction action;

    public NegativeListener(AlertDialog dialog, NegativeAction action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // A null action still closes the dialog.
        if (action != null) {
            action.invoke();
        }
        // Dismissed after the action, so the action still runs while the dialog is open.
        dialog.dismiss();
    }
}
