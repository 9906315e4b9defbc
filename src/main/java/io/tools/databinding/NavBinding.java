/*
 * Binds the drawer layout. bind wraps an existing view and looks up the list, the version text and
 * the header text by id, once per call; NavHeaderUpdater binds afresh on each update.
 */
package io.tools.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.tools.next.R;

/** The views of the drawer (layout nav). */
public final class NavBinding implements ViewBinding {
    public final View rootView;
    public final ListView navListView;
    public final TextView navVersion;
    public final TextView navHeader;

    private NavBinding(View rootView) {
        this.rootView = rootView;
        navListView = rootView.findViewById(R.id.navListView);
        navVersion = rootView.findViewById(R.id.navVersion);
        navHeader = rootView.findViewById(R.id.navHeader);
    }

    /**
     * Nothing is inflated, so the view must already contain these ids.
     */
    public static NavBinding bind(View rootView) {
        return new NavBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
