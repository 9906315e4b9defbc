/*
 * Click handler that shows any previously loaded ad and then enables the back-press registry; the
 * clicked view is ignored.
 */
package app.connect;

import io.tools.fragments.main.MainFrag;

import ads.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.events.BackPressRegistry;

public final class MainClickAction extends Lambda implements Function1 {
    public final MainFrag fragment;

    public MainClickAction(MainFrag mainFrag) {
        super(1);
        this.fragment = mainFrag;
    }

    @Override
    public final Object invoke(Object view) {
        MainFrag frag = this.fragment;
        int requestCode = MainFrag.requestCode;
        frag.getClass();
        AdManager.helper.getClass();
        // Unlike ConnectStatusAction, this call is not preceded by a hasLoadedAd check.
        AdManager.Companion.showPreviousAds();
        BackPressRegistry.INSTANCE.setEnabled(true);
        return Unit.INSTANCE;
    }
}
