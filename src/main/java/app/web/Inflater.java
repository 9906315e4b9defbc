/*
 * Inflates the web screen layout and builds its binding by looking up the back image, loading bar,
 * title text, toolbar and web view in turn. Each lookup runs only if the previous one found its
 * view. When a view is missing, a NullPointerException naming that view's resource is thrown.
 * WebFragment passes the shared INSTANCE to BindingFragment.
 */
package app.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.h0_2;

import databinding.FragmentWebBinding;

import kotlin.jvm.functions.Function3;

import runtime.Intrinsics;

public final class Inflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentWebBinding> {
    /**
     * Holds no state, so one shared instance can serve all callers.
     */
    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
    }

    /**
     * Inflate layout using given arguments.
     *
     * @param inflater       inflater used for the layout.
     * @param parent         parent view group.
     * @param attachToParent whether the inflated view is added to the parent.
     * @return layout binding created by inflating the layout.
     */
    @Override
    public final FragmentWebBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        Intrinsics.checkNotNullParameter("p0", inflater);
        // Inflates without attaching and adds the view by hand below, so the inflated layout
        // itself is what gets bound and returned.
        View inflate = inflater.inflate(io.tools.next.R.layout.fragment_web, parent, false);

        // attachToParent is unboxed here, so a null value throws, and a true value needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // id is set before each lookup so that on failure it names the first view not found; if
        // the loading bar is missing, for example, id still holds the loading id when the message
        // is built.
        int id = io.tools.next.R.id.back;
        ImageView imageView = (ImageView) h0_2.a(inflate, io.tools.next.R.id.back);
        if (imageView != null) {
            id = io.tools.next.R.id.loading;
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) h0_2.a(inflate, io.tools.next.R.id.loading);
            if (contentLoadingProgressBar != null) {
                id = io.ovpn.R.id.title;
                TextView textView = (TextView) h0_2.a(inflate, io.ovpn.R.id.title);
                if (textView != null) {
                    id = io.tools.next.R.id.toolbar;
                    Toolbar toolbar = (Toolbar) h0_2.a(inflate, io.tools.next.R.id.toolbar);
                    if (toolbar != null) {
                        id = io.tools.next.R.id.webView;
                        WebView webView = (WebView) h0_2.a(inflate, io.tools.next.R.id.webView);
                        if (webView != null) {
                            // The root must be a LinearLayout, or this cast throws.
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            return new FragmentWebBinding(linearLayout, imageView, contentLoadingProgressBar,
                                    textView, toolbar, webView);
                        }
                    }
                }
            }
        }
        String string = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
