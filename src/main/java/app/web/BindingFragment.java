package app.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.fragment.app.v_2;

import lang.Unit;

import function.Function0;
import function.TriFunction;

import runtime.Intrinsics;

import viewbinding.ViewBinding;

/**
 * Base fragment that holds a view binding while its view exists; the binding is built by the
 * supplied inflater and is null before inflation and after teardown.
 */
public class BindingFragment<VB extends ViewBinding> extends n_2 {
    public final TriFunction<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater;

    public BindingFragment(TriFunction<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    /**
     * Non-null only between x and y; callers that run after the view is torn down must not assume
     * it is set.
     */
    public VB binding;

    // Runs the action only while the view is shown and the fragment state is at least 7.
    public final void runIfVisible(Function0<Unit> action) {
        v_2 fragmentManager = M;
        boolean isAttached = fragmentManager != null && E;
        if (isAttached && !S) {
            final View view = Z;
            // A view with no window token is not attached to a window, so it counts as not visible
            // even if its visibility flag is VISIBLE.
            if (view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE) {
            } else {
                return;
            }
            if (c >= 7) {
                action.invoke();
            }
        }
    }

    @Override
    public View x(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // Passes false so the fragment machinery, not the inflater, adds the root to the
        // container.
        this.binding = bindingInflater.invoke(inflater, container, false);
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void y() {
        // Dropping the binding here releases the view hierarchy when the view is destroyed.
        this.binding = null;
        X = true;
    }
}
