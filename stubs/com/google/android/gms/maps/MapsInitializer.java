package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for Google Maps' MapsInitializer (Maps is not served here): the plain map needs no
 * set-up, so the callback is told at once.
 */
public final class MapsInitializer {
    public static int initialize(Context context, int renderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) callback.onMapsSdkInitialized(renderer);
        return 0;
    }
}
