package androidx.lifecycle;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Short name for androidx.viewbinding.ViewBindings: {@code a} is findChildViewById. */
public final class h0_2 {
    public static <T extends View> T a(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
