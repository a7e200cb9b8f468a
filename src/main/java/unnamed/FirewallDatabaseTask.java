package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Switches off the firewall whose time ran out: the firewall service is told to stop.
 */
public final class FirewallDatabaseTask implements Runnable {
    public final ActivationStateStore store;
    public final Context context;
    public final AdManager adManager;

    public FirewallDatabaseTask(ActivationStateStore store, Context context, AdManager adManager) {
        this.store = store;
        this.context = context;
        this.adManager = adManager;
    }

    @Override
    public void run() {
        context.sendBroadcast(new Intent("action_stop_firewall").setPackage(context.getPackageName()));
    }
}
