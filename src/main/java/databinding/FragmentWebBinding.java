/*
 * Holds the web page screen's views as the caller passes them in: the back icon, the loading bar,
 * the title, the toolbar and the WebView. The constructor only stores them, and getRoot returns
 * the linear layout that holds them.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;

/** The views of the web page screen (layout fragment_web). */
public final class FragmentWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final ContentLoadingProgressBar loading;
    public final TextView title;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * No argument is checked, so a null view stays null in its field.
     */
    public FragmentWebBinding(LinearLayout rootView, ImageView back, ContentLoadingProgressBar loading, TextView title,
                              Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.loading = loading;
        this.title = title;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
