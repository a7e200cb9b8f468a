package unnamed;

import android.location.Location;
import android.os.SystemClock;

/**
 * Kind 5: the mock-location feeder. Reports the point picked on the map (preferences "31VBhR66hv",
 * MapActivity.KEY_LATITUDE/KEY_LONGITUDE) through the "gps" test provider, then posts itself again
 * after the chosen delay (2 s by default). When the provider refuses it, the guard is stopped.
 */
public final class SwitchRunnable implements Runnable {
    public final MockLocationManager manager;
    public final MockLocationCallback callback;
    public final int kind;
    public final boolean flag;

    public SwitchRunnable(MockLocationManager manager, MockLocationCallback callback, int kind, boolean flag) {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        Location location = new Location("gps");
        location.setLatitude(Double.parseDouble(manager.preferences.getString("map_latitude", "0")));
        location.setLongitude(Double.parseDouble(manager.preferences.getString("map_longitude", "0")));
        location.setAltitude(0);
        location.setAccuracy(1);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        try {
            manager.locationManager.setTestProviderLocation("gps", location);
        } catch (Exception e) {
            callback.stopFromCallback();
            return;
        }
        manager.handler.postDelayed(this, manager.preferences.getInt("zvy24gV7aW", 2000));
    }
}
