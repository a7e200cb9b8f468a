package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' error of an ad that failed to load or to show.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
