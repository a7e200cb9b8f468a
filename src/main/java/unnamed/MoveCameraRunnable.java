package unnamed;

import com.google.android.gms.maps.GoogleMap;

import quavotro.antispy.ui.activities.DomainInfoActivity;

/**
 * Waits for the IP look-up: once DomainInfoActivity has coordinates the map gets its marker and
 * camera, else it checks again 200 ms later (onDestroy drops pending checks). retryCount counts
 * the checks.
 */
public final class MoveCameraRunnable implements Runnable {
    public final DomainInfoActivity activity;
    public final int[] retryCount;
    public final GoogleMap map;
    public final int kind;

    public MoveCameraRunnable(DomainInfoActivity activity, int[] retryCount, GoogleMap map, int kind) {
        this.activity = activity;
        this.retryCount = retryCount;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.coordinates != null) {
            activity.moveCameraToLocation(map);
        } else {
            retryCount[0]++;
            activity.handler.postDelayed(this, 200L);
        }
    }
}
