package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (the SDK isn't served here and its ad service can't be
 * reached). Every answer comes later on the main looper, as from the real SDK: initialize reports
 * completion, a load hands over a stand-in ad (or, after setLoadsFail(true), a no-fill error), and
 * a show plays shown, impression, (reward,) dismissed.
 */
public final class MobileAds {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private static volatile boolean loadsFail;
    private static volatile long loadDelayMillis;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() { });
            }
        });
    }

    /** Test hook, not in the real SDK (main code never calls it): true makes later loads fail. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    /** Test hook, not in the real SDK: later loads answer after this many ms, as a slow network. */
    public static void setLoadDelay(long millis) {
        loadDelayMillis = millis;
    }

    /** Stand-in plumbing: answers a load on the main looper with the ad or a no-fill error. */
    public static <AdT> void answerLoad(AdT ad, AdLoadCallback<AdT> callback) {
        boolean fail = loadsFail;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", DOMAIN));
            } else {
                callback.onAdLoaded(ad);
            }
        }, loadDelayMillis);
    }

    /**
     * Stand-in plumbing, run by a show on the main looper: the callback is the one set when the
     * show plays (callers may set it just after show()); reward may be null.
     */
    public static void playShow(FullScreenContentCallback callback, Runnable reward) {
        // Unlike the SDK, where dismissal waits for the user to close the ad, every event fires at
        // once and a show never fails.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (reward != null) reward.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }

    /** Stand-in plumbing: runs r later on the main looper. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
