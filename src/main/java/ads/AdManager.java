/*
 * Keeps process-wide registries for interstitial loading. Each controller created through an
 * AdManager is appended to a static list, and a static history records every show time. The helper
 * scans that list to tell whether any controller holds an ad and to show the first one that does.
 * Its log method drops messages.
 */
package ads;

import android.app.Activity;

import androidx.appcompat.widget.o_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;

import za.Intrinsics;

public final class AdManager {
    public static final AdManagerHelper helper = new AdManagerHelper();
    public static final AdManagerHelper Companion = helper;
    /**
     * createController only appends to this list; nothing in this class removes entries.
     */
    public static ArrayList loadedAds = new ArrayList();
    /**
     * Read by showAvailableAd, which cancels a show when the second-to-last entry here is under
     * ten seconds old.
     */
    public static final ArrayList showHistory = new ArrayList();
    public final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public final InterstitialController createController() {
        Activity activity = this.activity;
        Intrinsics.c(activity);
        InterstitialController interstitialController = new InterstitialController(activity);
        loadedAds.add(interstitialController);
        return interstitialController;
    }


    public static final class AdManagerHelper {
        public static boolean hasLoadedAd() {
            ArrayList arrayList = AdManager.loadedAds;
            // An empty list gives false at once; otherwise the loop returns true at the first
            // controller with an ad in either slot.
            if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
                return false;
            }
            Iterator it = arrayList.iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!((InterstitialController) it.next()).hasAnyAd());
            return true;
        }

        public static void showPreviousAds() {
            ArrayList withAds = new ArrayList();
            for (Object controller : AdManager.loadedAds) {
                if (((InterstitialController) controller).hasAnyAd()) {
                    withAds.add(controller);
                }
            }
            log("MANAGER looking to show previous ads | count: " + withAds.size() + "} ");
            try {
                // Picks the first controller that has an ad. If there is none, the
                // NoSuchElementException thrown inside is caught below instead of reaching the
                // caller.
                Iterator it = AdManager.loadedAds.iterator();
                Object first;
                do {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    first = it.next();
                } while (!((InterstitialController) first).hasAnyAd());
                ((InterstitialController) first).showAvailableAd();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                o_2.b(th);
            }
        }

        // Logging output is disabled; only the argument check remains.
        public static void log(String str) {
            Intrinsics.f("log", str);
        }

    }
}
