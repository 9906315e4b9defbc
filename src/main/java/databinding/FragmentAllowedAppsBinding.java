/*
 * Holds the allowed-apps screen's views as the caller passes them in: the all-apps switch, the
 * progress bar, the app list, the counter text and the back icon. The constructor only stores
 * them, and getRoot returns the constraint layout they sit in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** The views of the allowed-apps screen (layout fragment_allowed_apps). */
public final class FragmentAllowedAppsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwitchCompat allCheckSwitch;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    public final TextView appsCounter;
    public final ImageView back;

    /**
     * Arguments are stored as given, with no null check.
     */
    public FragmentAllowedAppsBinding(ConstraintLayout rootView, SwitchCompat allCheckSwitch, ProgressBar progressBar,
                                      RecyclerView recycler, TextView appsCounter, ImageView back) {
        this.rootView = rootView;
        this.allCheckSwitch = allCheckSwitch;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.appsCounter = appsCounter;
        this.back = back;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
