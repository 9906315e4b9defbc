package app.connect;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import io.tools.fragments.main.MainFrag;
import io.tools.next.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import text.Strings;

public final class CloseDrawerAction extends Lambda implements Function1 {
    public final MainFrag fragment;

    public CloseDrawerAction(MainFrag mainFrag) {
        super(1);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke(Object view) {
        Activity activity = this.fragment.getActivity();
        // Does nothing when the fragment is detached or the layout has no drawer.
        if (activity != null) {
            DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer);
            if (drawerLayout != null) {
                // 8388611 is Gravity.START
                View drawerView = drawerLayout.d(8388611);
                if (drawerView != null) {
                    // Closes the start-side drawer view that was just found.
                    drawerLayout.m(drawerView);
                } else {
                    // Throws when the layout has a drawer but no view at the start edge.
                    throw new IllegalArgumentException(Strings.concat("No drawer view found with gravity ", "LEFT"));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
