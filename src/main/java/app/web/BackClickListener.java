package app.web;

import android.view.View;

import androidx.fragment.app.y_2;

import lang.Unit;

import function.ClickHandler;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Click handler for the back image; it ignores the clicked view apart from the null check.
 */
public final class BackClickListener extends LambdaBase implements ClickHandler {
    public final WebFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (View) obj);
        y_2 listener = fragment.L;
        // Does nothing when L is null, so a click while detached is harmless.
        if (listener != null) {
            listener.P();
        }
        return Unit.INSTANCE;
    }

    public BackClickListener(WebFragment webFragment) {
        super(1);
        this.fragment = webFragment;
    }
}
