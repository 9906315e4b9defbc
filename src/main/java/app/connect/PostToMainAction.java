/*
 * Function object that hands MainFragCallAction for the captured fragment to the UI thread rather
 * than refreshing directly; VpnCallbacks runs it once permission is granted.
 */
package app.connect;

import utils.AppUtils;

import io.tools.fragments.main.MainFrag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostToMainAction extends Lambda implements Function0 {
    public final MainFrag fragment;

    public PostToMainAction(MainFrag mainFrag) {
        super(0);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke() {
        AppUtils.runOnUiThread(new MainFragCallAction(this.fragment));
        return Unit.INSTANCE;
    }
}
