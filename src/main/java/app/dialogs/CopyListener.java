/*
 * Copies the link the share dialog shows to the clipboard, labelled "link", and confirms it with a
 * toast.
 */
package app.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import utils.AppUtils;

/** Copies the share dialog's store link to the clipboard. */
public final class CopyListener implements View.OnClickListener {
    public final ShareDialog dialog;

    public CopyListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = dialog.context;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so the copy matches what the dialog shows then, not when
        // the listener was made.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", dialog.binding.linkTxt.getText()));
        AppUtils.showToast(context, "Link copied", false);
    }
}
