/*
 * Holds the rating dialog's views as the caller passes them in: the animation, the dismiss text,
 * the feedback field and the send button. The constructor only stores them, and getRoot returns
 * the scroll view that wraps the dialog.
 */
package databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/** The views of the rating dialog (layout dialog_rating). */
public final class RatingDialogBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LottieAnimationView av;
    public final TextView dismiss;
    public final EditText feedbackEdt;
    public final MaterialButton sendFeedback;

    /**
     * Nothing is checked or looked up here; each field is the caller's reference.
     */
    public RatingDialogBinding(ScrollView rootView, LottieAnimationView av, TextView dismiss, EditText feedbackEdt,
                               MaterialButton sendFeedback) {
        this.rootView = rootView;
        this.av = av;
        this.dismiss = dismiss;
        this.feedbackEdt = feedbackEdt;
        this.sendFeedback = sendFeedback;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
