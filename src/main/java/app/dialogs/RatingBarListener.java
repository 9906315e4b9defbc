/*
 * Reacts to rating changes in a RatingDialog. A rating in (0, 3] plays the cry animation and
 * reveals the feedback box and send button. Any higher rating plays the other animation, hides
 * them, closes the dialog, logs a rate_app event, records rate_submitted and opens the app's store
 * page. A rating of 0 only resets those views.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.o_2;

import core.AppGlobals;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.tools.next.R;

import oa.e_2;
import oa.h_2;

import utils.AppUtils;

import za.i_2;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog owner;

    public RatingBarListener(RatingDialog ratingDialog) {
        this.owner = ratingDialog;
    }

    // A low rating asks for written feedback; a high one opens the store page.
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog ratingDialog = this.owner;
        i_2.f("this$0", ratingDialog);
        // Examples: 3.0 counts as low, 3.5 is high, and 0.0 is neither, so it skips the store
        // branch below.
        boolean lowRating = rating <= 3.0f && rating > 0.0f;
        ratingDialog.binding.av.setAnimation(lowRating ? R.raw.animal_cry : R.raw.anim_rating);
        ratingDialog.binding.av.playAnimation();
        ratingDialog.binding.feedbackEdt.setVisibility(lowRating ? View.VISIBLE : View.GONE);
        ratingDialog.binding.sendFeedback.setVisibility(lowRating ? View.VISIBLE : View.GONE);
        if (!lowRating && rating > 0.0f) {
            ratingDialog.dialog.dismiss();
            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("rate_app", bundle);
                Context ctx = ratingDialog.activity;
                i_2.f("ctx", ctx);
                Object result;
                try {
                    // The preference is written before the launch, so it stays set even when
                    // startActivity throws.
                    AppUtils.putPref(ctx, "rate_submitted", Boolean.TRUE);
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ctx.getPackageName())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    result = h_2.a;
                } catch (Throwable th) {
                    result = o_2.b(th);
                }
                // result is h_2.a after a launch, or the value o_2.b built from the caught
                // throwable; e_2.a of it decides whether the retry toast appears.
                if (e_2.a(result) != null) {
                    String string = ctx.getString(R.string.failed_try_again);
                    i_2.e("ctx.getString(R.string.failed_try_again)", string);
                    AppUtils.showToast(ctx, string, false);
                    return;
                }
                return;
            }
            // Reached only when AppGlobals.fa is null, after the dialog has already been
            // dismissed.
            i_2.k("fa");
            throw null;
        }
    }
}
