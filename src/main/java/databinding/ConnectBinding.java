/*
 * Inflates the connect layout and looks up each of its views once by id, keeping them in final
 * fields for the screen to use. inflate is the only way to build one, since the constructor is
 * private. It casts the inflated root to ConstraintLayout, so the layout's root must be one. With
 * attachToParent true the inflater returns the parent instead, and the cast then depends on the
 * parent's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import io.tools.next.R;

/** The views of the connect screen (layout connect). */
public final class ConnectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View pulseView;
    public final TextView titleText;
    public final ImageView locationIcon;
    public final TextView statusTxt;
    public final TextView downloadText;
    public final TextView uploadText;
    public final ImageView connectBtnFrontFrame;
    public final View countersParent;
    public final View connectBtnSwitch;
    public final View connectBtnLoading;
    public final View connectBtnPause;
    public final View connectBtnFailed;
    public final LottieAnimationView animationView;
    public final View telegramBtn;
    public final View adBtn;

    /**
     * findViewById returns null for an id the layout lacks, so any field may be null; nothing here
     * checks.
     */
    private ConnectBinding(ConstraintLayout root) {
        rootView = root;
        pulseView = root.findViewById(R.id.pulseView);
        titleText = root.findViewById(R.id.titleText);
        locationIcon = root.findViewById(R.id.locationIcon);
        statusTxt = root.findViewById(R.id.statusTxt);
        downloadText = root.findViewById(R.id.downloadText);
        uploadText = root.findViewById(R.id.uploadText);
        connectBtnFrontFrame = root.findViewById(R.id.connectBtnFrontFrame);
        countersParent = root.findViewById(R.id.countersParent);
        connectBtnSwitch = root.findViewById(R.id.connectBtnSwitch);
        connectBtnLoading = root.findViewById(R.id.connectBtnLoading);
        connectBtnPause = root.findViewById(R.id.connectBtnPause);
        connectBtnFailed = root.findViewById(R.id.connectBtnFailed);
        animationView = root.findViewById(R.id.animationView);
        telegramBtn = root.findViewById(R.id.telegramBtn);
        adBtn = root.findViewById(R.id.adBtn);
    }

    /**
     * MainFrag calls this with attachToParent false, so the fragment hands the root back and the
     * framework attaches it.
     */
    public static ConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ConnectBinding((ConstraintLayout) inflater.inflate(R.layout.connect, parent, attachToParent));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
