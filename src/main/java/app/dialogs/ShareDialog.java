/*
 * Builds a share dialog in the constructor. It inflates the layout, requires each named view,
 * keeps some in a binding, sizes the window and wires the copy, close and dismiss buttons and five
 * share buttons. Each share button passes a target code to shareTo. shareTo logs share_clicked,
 * sends the app's share message and store link through a chooser, limited to one package for codes
 * other than 5, and turns any failure into a toast. show() logs share_showed and opens the dialog
 * unless it is already visible.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.h0_2;

import core.AppGlobals;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.ShareDialogBinding;

import io.tools.next.R;

import oa.e_2;
import oa.h_2;

import utils.AppUtils;

import ya.l_2;

import za.i_2;
import za.j_2;

public final class ShareDialog {
    /**
     * Holds the root, close icon, copy button, dismiss link, link text and the five share icons;
     * the other checked views are not kept.
     */
    public final ShareDialogBinding binding;
    /**
     * Context used for strings, the package name and starting the share activity; shareTo reads it
     * from the dialog passed in.
     */
    public final Context context;
    public Dialog dialog;

    public ShareDialog(Context ctx) {
        i_2.f("ctx", ctx);
        this.context = ctx;
        this.dialog = new Dialog(ctx);
        LayoutInflater from = LayoutInflater.from(ctx);
        int layoutId = R.layout.dialog_share;
        View inflate = from.inflate(layoutId, (ViewGroup) null, false);
        // missingId is advanced before each lookup, so the exception at the end names whichever
        // view was absent first; e.g. without link_barrier the checks stop there and the message
        // names R.id.link_barrier.
        int missingId = R.id.av;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) h0_2.a(inflate, R.id.av);
        if (lottieAnimationView != null) {
            missingId = R.id.close;
            ImageView imageView = (ImageView) h0_2.a(inflate, R.id.close);
            if (imageView != null) {
                missingId = R.id.copyBtn;
                TextView textView = (TextView) h0_2.a(inflate, R.id.copyBtn);
                if (textView != null) {
                    missingId = R.id.desc;
                    TextView textView2 = (TextView) h0_2.a(inflate, R.id.desc);
                    if (textView2 != null) {
                        missingId = R.id.dismiss;
                        TextView textView3 = (TextView) h0_2.a(inflate, R.id.dismiss);
                        if (textView3 != null) {
                            missingId = R.id.link_barrier;
                            Barrier barrier = (Barrier) h0_2.a(inflate, R.id.link_barrier);
                            if (barrier != null) {
                                missingId = R.id.link_divider;
                                LinearLayout linearLayout = (LinearLayout) h0_2.a(inflate, R.id.link_divider);
                                if (linearLayout != null) {
                                    missingId = R.id.link_section;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) h0_2.a(inflate, R.id.link_section);
                                    if (constraintLayout != null) {
                                        missingId = R.id.link_ttl;
                                        TextView textView4 = (TextView) h0_2.a(inflate, R.id.link_ttl);
                                        if (textView4 != null) {
                                            missingId = R.id.linkTxt;
                                            TextView textView5 = (TextView) h0_2.a(inflate, R.id.linkTxt);
                                            if (textView5 != null) {
                                                missingId = R.id.shape;
                                                ImageView imageView2 = (ImageView) h0_2.a(inflate, R.id.shape);
                                                if (imageView2 != null) {
                                                    missingId = R.id.share_instagram;
                                                    ImageView imageView3 = (ImageView) h0_2.a(inflate, R.id.share_instagram);
                                                    if (imageView3 != null) {
                                                        missingId = R.id.share_more;
                                                        ImageView imageView4 = (ImageView) h0_2.a(inflate, R.id.share_more);
                                                        if (imageView4 != null) {
                                                            missingId = R.id.share_telegram;
                                                            ImageView imageView5 = (ImageView) h0_2.a(inflate, R.id.share_telegram);
                                                            if (imageView5 != null) {
                                                                missingId = R.id.share_twitter;
                                                                ImageView imageView6 = (ImageView) h0_2.a(inflate, R.id.share_twitter);
                                                                if (imageView6 != null) {
                                                                    missingId = R.id.share_whatsapp;
                                                                    ImageView imageView7 = (ImageView) h0_2.a(inflate, R.id.share_whatsapp);
                                                                    if (imageView7 != null) {
                                                                        missingId = R.id.social_section;
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) h0_2.a(inflate, R.id.social_section);
                                                                        if (constraintLayout2 != null) {
                                                                            // The title id comes from io.ovpn.R rather than the
                                                                            // app's R.
                                                                            missingId = io.ovpn.R.id.title;
                                                                            TextView textView6 = (TextView) h0_2.a(inflate, io.ovpn.R.id.title);
                                                                            if (textView6 != null) {
                                                                                // The root must be a ScrollView or this cast fails.
                                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                                this.binding = new ShareDialogBinding(scrollView, imageView, textView, textView3, textView5, imageView3, imageView4, imageView5, imageView6, imageView7);
                                                                                this.dialog.setContentView(scrollView);
                                                                                Window window = this.dialog.getWindow();
                                                                                if (window != null) {
                                                                                    // -1 and -2: full width, height wrapped to content.
                                                                                    window.setLayout(-1, -2);
                                                                                }
                                                                                // The copy button gets a plain click listener built
                                                                                // with this dialog; the other buttons go through
                                                                                // AppUtils.onClick with the inner handlers below.
                                                                                textView.setOnClickListener(new CopyListener(this));
                                                                                AppUtils.onClick(imageView, new CloseClickHandler());
                                                                                Window window2 = this.dialog.getWindow();
                                                                                i_2.c(window2);
                                                                                // The window attributes are read and written back
                                                                                // without any field being changed.
                                                                                WindowManager.LayoutParams attributes = window2.getAttributes();
                                                                                Window window3 = this.dialog.getWindow();
                                                                                i_2.c(window3);
                                                                                window3.setAttributes(attributes);
                                                                                Window window4 = this.dialog.getWindow();
                                                                                if (window4 != null) {
                                                                                    // A transparent window background leaves only the
                                                                                    // layout's own drawing visible.
                                                                                    window4.setBackgroundDrawable(new ColorDrawable(0));
                                                                                }
                                                                                // Back or an outside touch closes the dialog.
                                                                                this.dialog.setCancelable(true);
                                                                                AppUtils.onClick(textView3, new DismissClickHandler());
                                                                                // share_telegram sends code 1, share_whatsapp 2,
                                                                                // share_twitter 4, share_instagram 3 and share_more
                                                                                // 5; shareTo passes each code to ShareTargets for
                                                                                // the name and package.
                                                                                AppUtils.onClick(imageView5, new TelegramClickHandler());
                                                                                AppUtils.onClick(imageView7, new WhatsAppClickHandler());
                                                                                AppUtils.onClick(imageView6, new TwitterClickHandler());
                                                                                AppUtils.onClick(imageView3, new InstagramClickHandler());
                                                                                AppUtils.onClick(imageView4, new MoreClickHandler());
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    /**
     * Close icon handler; it only dismisses, with the same effect as the dismiss link.
     */
    public final class CloseClickHandler extends j_2 implements l_2 {
        public CloseClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.this.dialog.dismiss();
            return h_2.a;
        }
    }

    /**
     * Dismiss link handler; it only dismisses, like the close icon.
     */
    public final class DismissClickHandler extends j_2 implements l_2 {
        public DismissClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.this.dialog.dismiss();
            return h_2.a;
        }
    }

    /**
     * Share handlers use the clicked view only for the check and pass their fixed code to shareTo;
     * this one sends 1.
     */
    public final class TelegramClickHandler extends j_2 implements l_2 {
        public TelegramClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.shareTo(ShareDialog.this, 1);
            return h_2.a;
        }
    }

    /**
     * WhatsApp icon: code 2.
     */
    public final class WhatsAppClickHandler extends j_2 implements l_2 {
        public WhatsAppClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.shareTo(ShareDialog.this, 2);
            return h_2.a;
        }
    }

    /**
     * Twitter icon: code 4, not 3.
     */
    public final class TwitterClickHandler extends j_2 implements l_2 {
        public TwitterClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.shareTo(ShareDialog.this, 4);
            return h_2.a;
        }
    }

    /**
     * Instagram icon: code 3.
     */
    public final class InstagramClickHandler extends j_2 implements l_2 {
        public InstagramClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.shareTo(ShareDialog.this, 3);
            return h_2.a;
        }
    }

    /**
     * More icon: code 5, the only code shareTo leaves without a package.
     */
    public final class MoreClickHandler extends j_2 implements l_2 {
        public MoreClickHandler() {
            super(1);
        }

        @Override
        public final Object d(Object obj) {
            i_2.f("it", (View) obj);
            ShareDialog.shareTo(ShareDialog.this, 5);
            return h_2.a;
        }
    }

    // Target 5 leaves the package open so the system chooser lists every app.
    public static final void shareTo(ShareDialog shareDialog, int target) {
        // Outside the try, so a null dialog throws to the caller rather than becoming a toast.
        shareDialog.getClass();
        Object result;
        try {
            Bundle bundle = new Bundle();
            // The same ShareTargets name labels the analytics event and, on
            // ActivityNotFoundException, the toast.
            bundle.putString("target", ShareTargets.name(target));
            kotlin.Unit unit = h_2.a;
            FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
            // If fa is null, the throw below is caught by the catch at the end, so no share intent
            // is started.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("share_clicked", bundle);
                Intent intent = new Intent();
                // A new Intent starts with no flags, so the sum equals FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.SEND");
                if (target != 5) {
                    // Every other code limits the send to the package ShareTargets gives for it.
                    intent.setPackage(ShareTargets.packageName(target));
                }
                // The shared text is the share_msg string, a newline and a space, then the store
                // URL ending in this app's package name.
                intent.putExtra("android.intent.extra.TEXT", shareDialog.context.getString(R.string.share_msg) + "\n https://play.google.com/store/apps/details?id=" + shareDialog.context.getPackageName());
                intent.setType("text/plain");
                // Wrapped in a chooser titled "Share With: "; the chooser is what startActivity
                // launches.
                shareDialog.context.startActivity(Intent.createChooser(intent, "Share With: "));
                result = h_2.a;
            } else {
                i_2.k("fa");
                throw null;
            }
        } catch (Throwable th) {
            result = o_2.b(th);
        }
        // Any throwable caught above ends here, including one from a missing fa; the toast text
        // depends on its type.
        Throwable error = e_2.a(result);
        if (error != null) {
            boolean notFound = error instanceof ActivityNotFoundException;
            Context context = shareDialog.context;
            String str;
            if (notFound) {
                // e.g. for code 2 the toast is ShareTargets.name(2) followed by " app not found";
                // other errors show failed_try_again.
                str = ShareTargets.name(target) + " app not found";
            } else {
                String string = context.getString(R.string.failed_try_again);
                i_2.e("ctx.getString(R.string.failed_try_again)", string);
                str = string;
            }
            AppUtils.showToast(context, str, false);
        }
    }

    public final void show() {
        // Logged on every call, even when the dialog is already showing.
        AppUtils.log("Share Dialog Show request ----");
        // A second request while the dialog is visible neither logs share_showed nor shows it
        // again.
        if (this.dialog.isShowing()) {
            return;
        }
        Bundle bundle;
        // 2 & 2 is 2, so this branch always runs and the event gets a new empty Bundle.
        if ((2 & 2) != 0) {
            bundle = new Bundle();
        } else {
            bundle = null;
        }
        i_2.f("bundle", bundle);
        FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
        if (firebaseAnalytics != null) {
            // The event is logged before show(); with fa null the dialog is not shown and the
            // method ends in a throw.
            firebaseAnalytics.logEvent("share_showed", bundle);
            this.dialog.show();
            return;
        }
        i_2.k("fa");
        throw null;
    }
}
