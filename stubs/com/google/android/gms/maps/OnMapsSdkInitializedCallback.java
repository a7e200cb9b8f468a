package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapsSdkInitializedCallback (Maps is not served here).
 */
public interface OnMapsSdkInitializedCallback {
    default void onMapsSdkInitialized(int renderer) {
    }
}
