package helpers;

import android.annotation.SuppressLint;
import android.content.Context;

/** Keeps the application context for helpers that live outside any screen. */
public final class ContextHelper {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Each new instance overwrites the shared context; an activity stored here is kept alive past
     * its screen.
     */
    public ContextHelper(Context context) {
        ContextHelper.context = context;
    }
}
