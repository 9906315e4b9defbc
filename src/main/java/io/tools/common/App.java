/*
 * Sets up process-wide state when the application starts. Shared preferences, ad settings, the
 * first-launch flag, analytics and the shared ServerData instance are stored in static holders. An
 * AppOpenManager is then attached to the process lifecycle and starts its first load. StrictMode
 * policies that only log are installed, and an OkHttp client with the app interceptor is published
 * for the API layer.
 */
package io.tools.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.util.Log;

import ads.AdsSettings;

import api.ApiConfig;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfig;

import core.AppGlobals;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import helpers.ContextHelper;

import io.tools.ads.AppOpenManager;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.HashSet;

import androidx.multidex.MultiDex;

import network.AppInterceptor;

import server.ServerData;

import internal.Intrinsics;

import settings.AppSettings;

import flags.AppFlags;

import utils.AppUtils;

public final class App extends ICSOpenVPNApplication {

    public Context ctx;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files unless the VM already supports multidex.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Context ctx = getApplicationContext();
        Intrinsics.e("applicationContext", ctx);
        // The application context is kept rather than an activity context, so long-lived holders
        // do not pin a screen.
        this.ctx = ctx;

        // The settings holders and the analytics instance are set once, before any screen reads
        // them.
        AppConfig.prefs = AppGlobals.prefs = AppUtils.getPreferences(ctx);
        AppConfig.adsSettings = AppSettings.adsSettings = new AdsSettings(ctx);
        // A missing key reads as true, so a fresh install counts as a first launch.
        AppFlags.firstLaunch = AppConfig.prefs.getBoolean("first_launch", true);
        // Set before the ad manager is created, because its load-failure path reads AppGlobals.fa
        // and throws if it is null.
        AppGlobals.fa = FirebaseAnalytics.getInstance(ctx);
        // MainController requires ServerData.instance to be non-null when it is constructed, so
        // this must run before any main screen is built.
        ServerData.instance = new ServerData(ctx);
        // The app-open ad loads now and shows whenever the app comes to the foreground.
        AppOpenManager appOpenManager = new AppOpenManager(ctx);
        // Observing the process lifecycle gives AppOpenManager.onStart whenever the whole app
        // enters the foreground, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        // Loading now means an ad may be ready by the first foreground event; this call also turns
        // on showOnStart.
        appOpenManager.loadAd();

        StrictMode.ThreadPolicy.Builder threads = new StrictMode
                .ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectAll();
        Intrinsics.e("Builder()\n"+"        .detec\u2026"+"ls()\n"+"        .detectAll()", threads);
        StrictMode.VmPolicy.Builder vm = new StrictMode.VmPolicy.Builder()
                .detectActivityLeaks()
                .detectLeakedClosableObjects()
                .detectFileUriExposure();
        Intrinsics.e("Builder()\n"+"        .detec\u2026"+" .detectFileUriExposure()", vm);

        // With penaltyLog only, violations are written to the log and never crash the app.
        threads.penaltyLog();
        vm.penaltyLog();

        // setThreadPolicy applies to the calling thread, which here is the main thread.
        StrictMode.setThreadPolicy(threads.build());
        StrictMode.setVmPolicy(vm.build());
        ContextHelper helper = new ContextHelper(ctx);
        OkHttpClient.Builder mB = new OkHttpClient.Builder();
        AppInterceptor interceptor = new AppInterceptor(ctx);
        // Added as an application interceptor, so it runs once for every call made through this
        // client.
        mB.interceptors().add(interceptor);
        OkHttpClient client = new OkHttpClient(mB);
        // The backend service is built on this client.
        ApiConfig.client = client;
    }
}
