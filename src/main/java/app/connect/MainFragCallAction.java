/*
 * Function object that refreshes the captured fragment through the static MainFrag.refreshState;
 * PostToMainAction posts it to the UI thread.
 */
package app.connect;

import io.tools.fragments.main.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragCallAction extends Lambda implements Function0 {
    public final MainFrag fragment;

    public MainFragCallAction(MainFrag mainFrag) {
        super(0);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke() {
        MainFrag.refreshState(this.fragment);
        return Unit.INSTANCE;
    }
}
