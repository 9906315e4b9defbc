/*
 * On a pressed row switch, writes the new checked value into the fragment's item at that position
 * and calls setState to save; other changes are ignored.
 */
package allowedapps;

import android.view.View;

import za.Intrinsics;

public final class AppCheckListener implements AppsAdapter.OnAppCheckListener {

    public final AllowedAppsFrag fragment;

    public AppCheckListener(AllowedAppsFrag allowedAppsFragment) {
        this.fragment = allowedAppsFragment;
    }

    @Override
    public final void onItemChecked(View view, int i, boolean z) {
        Intrinsics.f("view", view);
        if (view.isPressed()) {
            this.fragment.apps.get(i).checked = z;
            this.fragment.setState();
        }
    }
}
