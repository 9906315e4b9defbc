// Stand-in for an unidentified third-party SDK that ships this class in the android.app package
// (it is not part of the Android framework). Only the member the app calls; it does nothing.
package android.app;

import android.content.Context;

public final class ToolDroidDialogShow {

    private ToolDroidDialogShow() {
    }

    /** Called once from MainActivity.onCreate with the activity; a no-op here. */
    public static void get(Activity activity, Context context) {
    }
}
