/*
 * VPN permission callback that, once permission is granted, refreshes the main fragment through a
 * two-step post to the UI thread; the prepare hook does nothing.
 */
package app.connect;

import io.tools.fragments.main.MainFrag;

import kotlin.ResultKt;
import kotlin.Unit;

import utils.AppUtils;
import events.VpnPermissionCallback;

public final class VpnCallbacks implements VpnPermissionCallback {
    public final MainFrag fragment;

    public VpnCallbacks(MainFrag mainFrag) {
        this.fragment = mainFrag;
    }

    @Override
    public final void onPermissionGranted() {
        Object result;
        MainFrag frag = this.fragment;
        try {
            // Any exception thrown while posting is caught and discarded, so this callback never
            // throws.
            AppUtils.runOnUiThread(new PostToMainAction(frag));
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
    }

    @Override
    public final void prepareVPNService() {
    }
}
