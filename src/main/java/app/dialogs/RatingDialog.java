/*
 * Builds the rating dialog in the constructor. It inflates the layout, checks that each required
 * view exists and keeps the ones used later in a binding. It then styles the window and wires the
 * rating bar, send button and dismiss link. RatingBarListener handles rating changes through this
 * object's binding, activity and dialog. Sending checks the typed feedback, records
 * rate_submitted, thanks the user, closes the dialog and starts SendFeedbackJob. That job reads
 * the feedback text from the same binding when it runs.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.h0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import databinding.RatingDialogBinding;

import io.tools.next.R;

import oa.h_2;

import shared.helpers.AsyncJob;

import utils.AppUtils;

import ya.l_2;

import za.i_2;
import za.j_2;

public final class RatingDialog {
    /**
     * Context for toasts and preferences, and for launching the store page in RatingBarListener.
     */
    public final Activity activity;
    /**
     * Holds only the root, animation, dismiss link, feedback field and send button, the views
     * other code touches after construction.
     */
    public final RatingDialogBinding binding;
    public Dialog dialog;

    public RatingDialog(Activity ctx) {
        i_2.f("ctx", ctx);
        this.activity = ctx;
        this.dialog = new Dialog(ctx);
        LayoutInflater from = LayoutInflater.from(ctx);
        int layoutId = R.layout.dialog_rating;
        View inflate = from.inflate(layoutId, (ViewGroup) null, false);
        // missingId is set to each id just before its lookup, so when a lookup returns null the
        // error below names that view; e.g. if feedbackEdt is absent, the message names
        // R.id.feedbackEdt.
        int missingId = R.id.av;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) h0_2.a(inflate, R.id.av);
        if (lottieAnimationView != null) {
            missingId = R.id.desc;
            TextView textView = (TextView) h0_2.a(inflate, R.id.desc);
            if (textView != null) {
                missingId = R.id.dismiss;
                TextView textView2 = (TextView) h0_2.a(inflate, R.id.dismiss);
                if (textView2 != null) {
                    missingId = R.id.feedbackEdt;
                    EditText editText = (EditText) h0_2.a(inflate, R.id.feedbackEdt);
                    if (editText != null) {
                        missingId = R.id.ratingBar;
                        RatingBar ratingBar = (RatingBar) h0_2.a(inflate, R.id.ratingBar);
                        if (ratingBar != null) {
                            missingId = R.id.send_feedback;
                            MaterialButton materialButton = (MaterialButton) h0_2.a(inflate, R.id.send_feedback);
                            if (materialButton != null) {
                                missingId = R.id.shape;
                                ImageView imageView = (ImageView) h0_2.a(inflate, R.id.shape);
                                if (imageView != null) {
                                    // The title id comes from io.ovpn.R, not the app's R.
                                    missingId = io.ovpn.R.id.title;
                                    TextView textView3 = (TextView) h0_2.a(inflate, io.ovpn.R.id.title);
                                    if (textView3 != null) {
                                        // The layout root must be a ScrollView; any other root
                                        // type fails this cast.
                                        ScrollView scrollView = (ScrollView) inflate;
                                        this.binding = new RatingDialogBinding(scrollView, lottieAnimationView, textView2, editText, materialButton);
                                        this.dialog.setContentView(scrollView);
                                        Window window = this.dialog.getWindow();
                                        if (window != null) {
                                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                            // height.
                                            window.setLayout(-1, -2);
                                        }
                                        Window window2 = this.dialog.getWindow();
                                        i_2.c(window2);
                                        WindowManager.LayoutParams attributes = window2.getAttributes();
                                        // Dims what lies behind the dialog to 80 percent;
                                        // setAttributes below applies the changed copy to the
                                        // window.
                                        attributes.dimAmount = 0.8f;
                                        Window window3 = this.dialog.getWindow();
                                        i_2.c(window3);
                                        window3.setAttributes(attributes);
                                        Window window4 = this.dialog.getWindow();
                                        if (window4 != null) {
                                            // A fully transparent window background lets the
                                            // layout's own shape show instead of the window's
                                            // default background.
                                            window4.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        // Back or an outside touch closes the dialog. The rating
                                        // bar is then fetched through the dialog, which works only
                                        // because setContentView has already run.
                                        this.dialog.setCancelable(true);
                                        ((RatingBar) this.dialog.findViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingBarListener(this));
                                        AppUtils.onClick(materialButton, new SendClickHandler());
                                        AppUtils.onClick(textView2, new DismissClickHandler());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; getResourceName turns the id held in
        // missingId into a readable name for the message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    // Opens the dialog (the drawer's "rate us" item).
    public final void show() {
        this.dialog.show();
    }

    /**
     * Send button handler: the feedback must be non-empty before anything is recorded or sent.
     */
    public final class SendClickHandler extends j_2 implements l_2 {
        public SendClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            CharSequence text = RatingDialog.this.binding.feedbackEdt.getText();
            i_2.e("binding.feedbackEdt.text", text);
            // An empty field only shows a prompt and keeps the dialog open; whitespace alone has a
            // non-zero length and is sent.
            if (text.length() == 0) {
                Activity activity = RatingDialog.this.activity;
                String string = activity.getString(R.string.please_type_something);
                i_2.e("ctx.getString(R.string.please_type_something)", string);
                AppUtils.showToast(activity, string, false);
            } else {
                // rate_submitted is recorded before the job starts, so a failed upload still
                // leaves it set.
                AppUtils.putPref(RatingDialog.this.activity, "rate_submitted", Boolean.TRUE);
                Activity activity2 = RatingDialog.this.activity;
                String string2 = activity2.getString(R.string.feedback_thank);
                i_2.e("ctx.getString(R.string.feedback_thank)", string2);
                AppUtils.showToast(activity2, string2, false);
                RatingDialog.this.dialog.dismiss();
                final RatingDialog ratingDialog = RatingDialog.this;
                // The job's object is not kept; SendFeedbackJob reads feedbackEdt itself, so the
                // text must still be in the field when it runs.
                new AsyncJob(null, true, new SendFeedbackJob(ratingDialog, null), 3);
            }
            return h_2.a;
        }
    }

    /**
     * Dismiss link handler: closes the dialog without recording rate_submitted.
     */
    public final class DismissClickHandler extends j_2 implements l_2 {
        public DismissClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            RatingDialog.this.dialog.dismiss();
            return h_2.a;
        }
    }
}
