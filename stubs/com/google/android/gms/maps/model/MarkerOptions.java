package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (Maps is not served here): where a marker goes.
 */
public final class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
