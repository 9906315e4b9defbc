package app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;/** Runs the dialog's neutral action, if it has one, and closes the dialog. */
public final class NeutralListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final Function0 action;

    public NeutralListener(AlertDialog dialog, Function0 action) {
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
