/*
 * Fragment that shows a web page in its bound layout. onViewCreated reads the title, url and
 * hasElevation arguments, wires up the back button, page client and back-press handler, enables
 * JavaScript and loads the URL. onDestroy stops loading and clears the global handler. The helpers
 * hold this fragment and read its binding, which is null outside the view's lifetime.
 */
package app.web;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.o_2;

import app.events.BackPressRegistry;

import kotlin.Unit;

import utils.AppUtils;

import databinding.FragmentWebBinding;

import runtime.Intrinsics;

public final class WebFragment extends BindingFragment<FragmentWebBinding> {
    public WebFragment() {
        super(Inflater.INSTANCE);

    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter("view", view);
        FragmentWebBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // With no arguments or no title key, String.valueOf turns null into the text "null".
        binding.title.setText(String.valueOf(getArguments() != null ? getArguments().get("title") : null));
        String url = String.valueOf(getArguments() != null ? getArguments().get("url") : null);
        // Missing arguments or a missing key give false, which leaves the toolbar elevation
        // unchanged.
        boolean dev = getArguments() != null ? getArguments().getBoolean("hasElevation") : false;
        if (dev) {
            FragmentWebBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            View toolbar = binding2.toolbar;
            int px = 16;
            Intrinsics.checkNotNullParameter("<this>", px);
            // Converts 16 dp to pixels using the system display density; at a density of 2.0 this
            // gives 32 px.
            toolbar.setElevation(px * Resources.getSystem().getDisplayMetrics().density);
        }
        FragmentWebBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ImageView imageView = binding3.back;
        Intrinsics.checkNotNullExpressionValue("binding.back", imageView);
        // The back button pops the fragment manager's back stack, not to the web view history.
        AppUtils.onClick(imageView, new BackClickListener(this));

        FragmentWebBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        PageClient client = new PageClient(this);
        // The client is set before loadUrl so that the first page's start and finish already show
        // and hide the loading bar.
        binding4.webView.setWebViewClient(client);

        FragmentWebBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.webView.getSettings().setJavaScriptEnabled(true);

        BackPressHandlerImpl imp = new BackPressHandlerImpl(this);
        // Only one handler is held globally; registering here replaces any earlier one, and onDestroy
        // clears it.
        BackPressRegistry.backPressHandler = imp;
        FragmentWebBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.webView.loadUrl(url);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }


    @Override
    public final void onDestroy() {
        // A null binding makes the check throw; the catch passes the error to o_2.b so that the
        // handler is still cleared and super.onDestroy still runs.
        try {
            FragmentWebBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.webView.stopLoading();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            o_2.b(e);
        }
        BackPressRegistry.backPressHandler = null;
        super.onDestroy();
    }


}
