/*
 * Handles the check-all switch: on a press it sets every item in the fragment's list to the
 * switch's state, rebinds all rows and saves through setState.
 */
package allowedapps;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import za.Intrinsics;

public final class CheckAllListener implements CompoundButton.OnCheckedChangeListener {

    public final AllowedAppsFrag fragment;

    public CheckAllListener(AllowedAppsFrag allowedAppsFragment) {
        this.fragment = allowedAppsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AllowedAppsFrag allowedAppsFragment = fragment;
        int i = AllowedAppsFrag.initialMode;
        Intrinsics.f("this$0", allowedAppsFragment);
        // Skips changes not made by pressing, such as UpdateUiRunnable's setChecked after each
        // save, which would otherwise overwrite every item.
        if (compoundButton.isPressed()) {
            Iterator<AppsListItem> it = allowedAppsFragment.apps.iterator();
            boolean unchecked = !isChecked;
            if (unchecked) {
                while (it.hasNext()) {
                    it.next().checked = false;
                }
            } else {
                while (it.hasNext()) {
                    it.next().checked = true;
                }
            }
            RecyclerView.Adapter adapter = allowedAppsFragment.adapter;
            if (adapter == null) {
                Intrinsics.k("adapter");
                throw null;
            }
            // Rows must be rebound because items changed in place; an empty list still reaches
            // setState, which then warns.
            adapter.notifyDataSetChanged();
            allowedAppsFragment.setState();
        }
    }
}
