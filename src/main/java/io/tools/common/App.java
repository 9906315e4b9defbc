package io.tools.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.support.v4.media.c_2;
import android.util.Log;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import helpers.ContextHelper;

import http.HttpClient;

import java.io.File;
import java.util.HashSet;

import multidex.MultiDex;

import network.AppInterceptor;

import internal.Intrinsics;

/**
 * Application class that installs secondary dex files and sets up StrictMode and the HTTP client
 * on launch.
 */
public final class App extends ICSOpenVPNApplication {

    public Context ctx;

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files unless the VM already supports multidex.
        HashSet installed = MultiDex.a;
        Log.i("MultiDex", "Installing application");
        String message;
        if (MultiDex.b) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returns without the final log line, since nothing was installed.
                    return;
                }
                MultiDex.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException(c_2.a("MultiDex installation failed (").append(e.getMessage()).append(").")
                        .toString());
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The application context is kept rather than this instance, for use by long-lived
        // helpers.
        Context ctx = getApplicationContext();
        Intrinsics.e("applicationContext", ctx);
        this.ctx = ctx;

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

        // Violations are only logged, so detected slow calls or leaks never crash the app.
        threads.penaltyLog();
        vm.penaltyLog();

        StrictMode.setThreadPolicy(threads.build());
        StrictMode.setVmPolicy(vm.build());
        ContextHelper helper = new ContextHelper(ctx);
        HttpClient.Builder mB = new HttpClient.Builder();
        AppInterceptor interceptor = new AppInterceptor(ctx);
        // The interceptor is added before the client is built so every request made through it
        // passes through the interceptor.
        mB.interceptors.add(interceptor);
        HttpClient client = new HttpClient(mB);
    }
}
