package unnamed;

import android.app.Application;

/** A posted step of the activity relaunch: kind 1 unregisters the lifecycle watcher from the application. */
public final class FutureCallbackAdapter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public FutureCallbackAdapter(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Application) target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) arg);
        }
    }
}
