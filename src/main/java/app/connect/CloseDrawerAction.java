/*
 * Click handler that closes the navigation drawer of the activity hosting the captured fragment,
 * ignoring the clicked view.
 */
package app.connect;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import io.tools.fragments.main.MainFrag;
import io.tools.next.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseDrawerAction extends Lambda implements Function1 {
    public final MainFrag fragment;

    public CloseDrawerAction(MainFrag mainFrag) {
        super(1);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke(Object view) {
        // getActivity returns null while the fragment is detached, and then the click does
        // nothing.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // findViewById returns null when the activity layout has no view with this id, and
            // that case is also skipped without error.
            DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer);
            if (drawerLayout != null) {
                // Closes the start-side drawer; throws when the layout has a drawer but no view at
                // the start edge.
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
        return Unit.INSTANCE;
    }
}
