package allowedapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Reads the installed apps from the package manager as list rows: label, package name and icon.
 * Slow with many apps, so it runs off the main thread (LoadAppsBlock).
 */
public final class AppLoader {
    public final Context context;

    public AppLoader(Context context) {
        this.context = context;
    }

    public final ArrayList<AppsListItem> load() {
        PackageManager pm = context.getPackageManager();
        ArrayList<AppsListItem> items = new ArrayList<>();
        // Flags 0 ask for no extra package data. The list includes system apps too.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Label and icon are read for every app, which is what makes the loop slow.
            items.add(new AppsListItem(pm.getApplicationLabel(info).toString(), info.packageName, pm.getApplicationIcon(info)));
        }
        return items;
    }
}
