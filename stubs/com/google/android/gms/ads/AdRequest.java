package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: an empty request, made through its Builder. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
