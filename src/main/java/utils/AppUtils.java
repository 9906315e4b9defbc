package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * App-wide static helpers: preferences, toasts, logging, main-thread runs, click binding and
 * small view effects.
 */
public final class AppUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Named preferences file.
    public static SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // The app's default preferences file.
    public static SharedPreferences getPreferences(Context context) {
        // This is the same file name Android's default shared preferences use.
        return getPreferences(context, context.getPackageName() + "_preferences");
    }

    public static void putPref(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but reads in this process see the value at once.
        editor.apply();
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        log("AppUtils", message);
    }

    // Runs the block on the main thread after the delay.
    public static void runDelayed(long delayMillis, Function0<?> block) {
        // The block's result is ignored.
        mainHandler.postDelayed(block::invoke, delayMillis);
    }

    // Posts the block to the main thread; it runs on a later pass even when called from there.
    public static void runOnUiThread(Function0<?> block) {
        mainHandler.post(block::invoke);
    }

    public static void onClick(View view, Function1<? super View, ?> handler) {
        // The handler's result is ignored.
        view.setOnClickListener(handler::invoke);
    }

    // Shows the view and fades it in from transparent.
    public static void fadeIn(View view) {
        // Alpha is set to 0 before the view is shown, so it never flashes at full opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300L).start();
    }

    // Closes every activity of the task, which ends the app's screens.
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }
}
