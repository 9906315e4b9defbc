/*
 * Click handler that opens the captured URL in one of two preferred messaging apps when they are
 * installed, and otherwise in any app that handles it. Two package lookups pick the target, and
 * then a VIEW intent is started. If that start throws, a plain VIEW intent for the same URL is
 * started instead.
 */
package app.connect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.tools.fragments.main.MainFrag;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.NetworkUtils;

public final class OpenUrlInApp extends Lambda implements Function1 {
    public final MainFrag fragment;
    public final String url;

    public OpenUrlInApp(MainFrag mainFrag, String str) {
        super(1);
        this.fragment = mainFrag;
        this.url = str;
    }

    @Override
    public final Object invoke(Object view) {
        PackageManager packageManager;
        Object result;
        // requireContext throws IllegalStateException when the fragment is not attached.
        Context context = this.fragment.requireContext();
        Object networkUtils = NetworkUtils.INSTANCE;
        packageManager = context.getPackageManager();
        boolean telegramInstalled = true;
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Only whether the lookup throws matters, and
            // any exception counts as not installed.
            packageManager.getPackageInfo("org.telegram.messenger", 1);
        } catch (Exception ignored) {
            telegramInstalled = false;
        }
        boolean challegramInstalled = true;
        try {
            this.fragment.requireContext().getPackageManager().getPackageInfo("org.thunderdog.challegram", 1);
        } catch (Exception ignored) {
            challegramInstalled = false;
        }
        Fragment target = this.fragment;
        String link = this.url;
        // Prefer Telegram, then Telegram X; any other handler is the fallback below
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            // If both apps are installed, the first package wins. If neither is, no package is set
            // and the system picks the handler.
            if (telegramInstalled) {
                intent.setPackage("org.telegram.messenger");
            } else if (challegramInstalled) {
                intent.setPackage("org.thunderdog.challegram");
            }
            // A failure here, for example ActivityNotFoundException, is caught and leads to the
            // fallback below.
            target.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        String fallbackUrl = this.url;
        Fragment fallbackTarget = this.fragment;
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            // The fallback has no package set; if it also fails, the exception reaches the caller.
            fallbackTarget.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
        }
        return Unit.INSTANCE;
    }
}
