package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (Maps is not served here): the plain map keeps the flags
 * and draws no controls.
 */
public final class UiSettings {
    public boolean zoomControlsEnabled;
    public boolean mapToolbarEnabled;
    public boolean compassEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
