/*
 * Click callback for the web screen's back button: invoke receives the clicked view, checks that
 * it is non-null, and pops the owning fragment's back stack, always returning Unit.
 */
package app.web;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import runtime.Intrinsics;

public final class BackClickListener extends Lambda implements Function1 {
    public final WebFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (View) obj);
        FragmentManager listener = fragment.getFragmentManager();
        // Does nothing when there is no fragment manager, so a click while detached is harmless.
        if (listener != null) {
            listener.popBackStack();
        }
        return Unit.INSTANCE;
    }

    public BackClickListener(WebFragment webFragment) {
        // super(1) declares an arity of one, matching the single view argument that invoke takes.
        super(1);
        this.fragment = webFragment;
    }
}
