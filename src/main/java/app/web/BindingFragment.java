package app.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import runtime.Intrinsics;

import androidx.viewbinding.ViewBinding;

/**
 * Base fragment that holds a view binding while its view exists; the binding is built by the
 * supplied inflater and is null before inflation and after teardown.
 */
public class BindingFragment<VB extends ViewBinding> extends Fragment {
    public final Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater;

    public BindingFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    /**
     * Non-null only between onCreateView and onDestroyView; callers that run after the view is torn down must not assume
     * it is set.
     */
    public VB binding;

    // Runs the action only while the view is shown and the fragment state is at least 7.
    public final void runIfVisible(Function0<Unit> action) {
            // A view with no window token is not attached to a window, so it counts as not visible
            // even if its visibility flag is VISIBLE.
            if (isVisible() && isResumed()) {
                action.invoke();
            }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("inflater", inflater);
        // Passes false so the fragment machinery, not the inflater, adds the root to the
        // container.
        this.binding = bindingInflater.invoke(inflater, container, false);
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding here releases the view hierarchy when the view is destroyed.
        this.binding = null;
        super.onDestroyView();
    }
}
