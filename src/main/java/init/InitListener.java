/*
 * Receives the ads SDK's start-up callback and only logs it under the "Ads" tag; the status passed
 * in is not read.
 */
package init;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import utils.AppUtils;

/** Told when the ads SDK has started. */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AppUtils.log("Ads", "initialized");
    }
}
