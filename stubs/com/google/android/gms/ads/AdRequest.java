package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest. There is no ad service here.
 */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
