package allowedapps;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import za.Intrinsics;

/**
 * Click handler for the toolbar back button; it only holds the fragment and asks it to go back
 * when the fragment has a fragment manager.
 */
public final class BackClickListener implements View.OnClickListener {

    public final AllowedAppsFrag fragment;

    public BackClickListener(AllowedAppsFrag allowedAppsFragment) {
        this.fragment = allowedAppsFragment;
    }

    @Override
    public final void onClick(View v) {
        // This value is read and never used; the only real effect is the null check before going
        // back.
        int i = AllowedAppsFrag.initialMode;
        Intrinsics.f("this$0", fragment);
        FragmentManager l = fragment.getFragmentManager();
        if (l != null) {
            l.popBackStack();
        }
    }
}
