/*
 * Holds one activity and implements every lifecycle callback as an empty method, so registering it
 * reacts to nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** AndroidX core's lifecycle watcher of a recreated activity. */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each callback gets the activity of the event, which may be a different one from the stored
     * activity; no callback compares the two.
     */
    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
