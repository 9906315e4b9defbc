/*
 * Web view client that shows the fragment's loading bar when a page starts and hides it when the
 * page finishes. It keeps link navigation inside the same web view by loading each requested URL
 * itself.
 */
package app.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.o_2;
import androidx.core.widget.ContentLoadingProgressBar;

import kotlin.Unit;

import databinding.FragmentWebBinding;

import runtime.Intrinsics;


public final class PageClient extends WebViewClient {
    public final WebFragment fragment;

    public PageClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // If the binding is already gone, the null check throws and the error is passed to o_2.b
        // instead of escaping the callback.
        try {
            FragmentWebBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ContentLoadingProgressBar loading = binding.loading;
            loading.hide();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            o_2.b(e);
        }
    }


    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap favicon) {
        super.onPageStarted(webView, str, favicon);
        // A start after teardown finds no binding and shows nothing.
        FragmentWebBinding binding = fragment.binding;
        if (binding != null) {
            binding.loading.show();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter("view", view);
        Intrinsics.checkNotNullParameter("request", request);
        // Loads the URL itself and returns true, so the web view does not handle the same
        // navigation a second time.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

}
