/*
 * Keeps one app-open ad ready and shows it when the process comes to the foreground. loadAd starts
 * a request unless a fresh ad is already held or a request is pending. Its callback either stores
 * the ad with its load time, or schedules a retry one second later, up to 15 retries, after which
 * it logs an analytics event. isAdAvailable accepts an ad for four hours after it loads. onStart
 * runs on each foreground event once App adds the manager to the process lifecycle, and it either
 * shows the held ad or requests a new one.
 */
package io.tools.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.o_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.AppGlobals;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import runtime.Result;
import kotlin.Unit;

import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AppOpenCallback;
import ads.AppOpenShowTask;

import internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver {

    /**
     * 3,600,000 ms per hour times 4 gives 14,400,000 ms, the age at which a held ad stops counting
     * as available.
     */
    private static final long FOUR_HOURS = 3600000L * 4;

    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime;

    public int loadAttempts;
    /**
     * Set while a request is in flight so that repeated loadAd calls do not start parallel
     * requests; both callbacks clear it.
     */
    public boolean isLoadingAd;
    public boolean showOnStart;
    /**
     * Only read in this class; while true, showAdIfAvailable requests a load instead of showing.
     */
    public boolean isShowing;

    // The application context, which loads the ads.
    public final Context context;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    /** What hears of each app-open ad load; a failed load retries through AppOpenShowTask. */
    public abstract class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    }

    /**
     * Request an ad
     */
    public final void loadAd() {
        // Set before the early return, so any loadAd call, even a skipped one, lets later onStart
        // events try to show.
        showOnStart = true;
        if (isAdAvailable() || isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        loadCallback = new AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                new StringBuilder()
                        .append("Ad Failed to load error: ")
                        .append(adError);
                isLoadingAd = false;
                // The count goes up with each retry: failures seen with 0 through 14 prior
                // attempts schedule a retry, and a failure after the 15th retry falls through to
                // the analytics event.
                if (loadAttempts < 15) {
                    loadAttempts++;
                    try {
                        // The retry is posted to the main looper with a 1000 ms delay, so failed
                        // loads retry at most about once a second.
                        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenShowTask(this, AppOpenManager.this), 1000L);
                    } catch (Throwable e) {
                        o_2.b(e);
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("reached_max_retires", "yes");
                FirebaseAnalytics firebaseAnalytics = AppGlobals.fa;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("open_ad", bundle);
                } else {
                    // If the analytics instance was never set, the failure path throws instead of
                    // logging.
                    Intrinsics.throwUninitializedPropertyAccessException("fa");
                    throw null;
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                isLoadingAd = false;
                // Wall-clock milliseconds, which isAdAvailable compares against FOUR_HOURS.
                loadTime = (new Date()).getTime();
                AppOpenManager.this.appOpenAd = appOpenAd;
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNull(loadCallback);
        AppOpenAd.load(context,
                "ca-app-pub-0000000000000000/0000000000", request,
                loadCallback);
    }

    /**
     * Checks whether an ad is loaded and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - loadTime < FOUR_HOURS;
    }

    /**
     * Shows the ad if one is available, otherwise requests a new one.
     */
    public final void showAdIfAvailable() {
        // A stale ad (older than four hours) or one already on screen leads to a new request;
        // loadAd still returns at once if a fresh ad is held.
        if (isShowing || !isAdAvailable()) {
            isAdAvailable();
            loadAd();
            return;
        }

        AppOpenCallback fullScreenCB = new AppOpenCallback(this);
        if (appOpenAd != null) {
            // The full-screen callback is attached before show so it receives the show and dismiss
            // events of this ad.
            appOpenAd.setFullScreenContentCallback(fullScreenCB);
        }
        AppOpenAd ad = appOpenAd;
        Intrinsics.checkNotNull(ad);
        ad.show(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Nothing is shown before the first loadAd call has set showOnStart.
        if (!showOnStart) return;
        Object result;
        // Any Throwable from showing is caught here, so it does not reach the lifecycle
        // dispatcher.
        try {
            showAdIfAvailable();
            result = Unit.INSTANCE;
        }
        catch (Throwable error) {
            result = o_2.b(error);
        }
        Throwable failure = Result.a(result);
        if (failure != null) {
            failure.getMessage();
        }
    }
}
