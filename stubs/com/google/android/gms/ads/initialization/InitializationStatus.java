package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus (no member of it is called here). */
public interface InitializationStatus {
}
