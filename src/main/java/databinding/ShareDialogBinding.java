/*
 * Holds the share dialog's views as the caller passes them in: the close icon, the copy, dismiss
 * and link texts, and one icon for each share target. The constructor stores each argument
 * unchanged, and getRoot returns the scroll view that wraps the dialog.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the share dialog (layout dialog_share). */
public final class ShareDialogBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView close;
    public final TextView copyBtn;
    public final TextView dismiss;
    public final TextView linkTxt;
    public final ImageView shareInstagram;
    public final ImageView shareMore;
    public final ImageView shareTelegram;
    public final ImageView shareTwitter;
    public final ImageView shareWhatsapp;

    /**
     * The ten arguments follow the field order. Swapping two views of the same type still compiles
     * but binds the wrong view.
     */
    public ShareDialogBinding(ScrollView rootView, ImageView close, TextView copyBtn, TextView dismiss, TextView linkTxt,
                              ImageView shareInstagram, ImageView shareMore, ImageView shareTelegram, ImageView shareTwitter,
                              ImageView shareWhatsapp) {
        this.rootView = rootView;
        this.close = close;
        this.copyBtn = copyBtn;
        this.dismiss = dismiss;
        this.linkTxt = linkTxt;
        this.shareInstagram = shareInstagram;
        this.shareMore = shareMore;
        this.shareTelegram = shareTelegram;
        this.shareTwitter = shareTwitter;
        this.shareWhatsapp = shareWhatsapp;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
