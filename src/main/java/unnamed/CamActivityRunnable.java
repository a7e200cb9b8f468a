package unnamed;

import quavotro.antispy.ui.activities.CamActivity;

/** CamActivity, once the overlay permission is granted: 0 starts blocking. */
public final class CamActivityRunnable implements Runnable {
    public final CamActivity activity;
    public final int kind;

    public CamActivityRunnable(CamActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.activateCameraBlock();
    }
}
