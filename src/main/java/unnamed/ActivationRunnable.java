package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Switches off a timed feature whose time ran out: 0 the microphone check (its service is
 * stopped if it runs), 1 the firewall (its service is told to stop).
 */
public final class ActivationRunnable implements Runnable {
    public final ActivationStateStore store;
    public final int kind;

    public ActivationRunnable(ActivationStateStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = (Context) store.context;
        if (kind == 0) {
            if (AdManager.isMicCheckServiceRunning) {
                AdManager.stopRequested = true;
                context.stopService(new Intent().setClassName(context, "quavotro.antispy.services.CheckMicService"));
            }
        } else {
            context.sendBroadcast(new Intent("action_stop_firewall").setPackage(context.getPackageName()));
        }
    }
}
