package androidx.lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics instance ("fa"), under the name R8 gave it; set at start-up. */
public final class k0_2 {
    public static FirebaseAnalytics x;
}
