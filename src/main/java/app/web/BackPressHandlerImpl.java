/*
 * Back-press handler for the web screen: onBackPressed moves the fragment's web view back one page
 * and returns true when it has history, and otherwise returns false so the press is left to other
 * handling.
 */
package app.web;

import databinding.FragmentWebBinding;

import navigation.AdGate;

import runtime.Intrinsics;

public final class BackPressHandlerImpl implements AdGate {
    public final WebFragment fragment;

    public BackPressHandlerImpl(WebFragment webFragment) {
        this.fragment = webFragment;
    }


    @Override
    public final boolean onBackPressed() {
        FragmentWebBinding binding = this.fragment.binding;
        // The binding must be set, so this relies on being called while the fragment's view
        // exists.
        Intrinsics.checkNotNull(binding);
        if (!binding.webView.canGoBack()) {
            return false;
        }
        FragmentWebBinding binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.webView.goBack();
        return true;
    }


}
