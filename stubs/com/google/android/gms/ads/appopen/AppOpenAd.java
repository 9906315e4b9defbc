package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import java.util.Objects;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd: load needs a context and answers on the main looper
 * (see MobileAds); show plays shown, impression, dismissed.
 */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback callback) {
        Objects.requireNonNull(context, "context");
        MobileAds.answerLoad(new AppOpenAd(), callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The SDK fails a second show; this stub replays every time.
     */
    public void show(Activity activity) {
        MobileAds.post(() -> MobileAds.playShow(callback, null));
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
