package unnamed;

import android.app.PendingIntent;

/**
 * Stand-in for Play in-app update's AppUpdateInfo: the update status (1 none available, 2
 * available) and the intent that starts an update of the given type, here never one.
 */
public final class RequestResult {
    public final int status;

    public RequestResult(int status) {
        this.status = status;
    }

    public PendingIntent intentFor(RequestOptions options) {
        return null;
    }
}
