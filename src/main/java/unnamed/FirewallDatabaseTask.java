package unnamed;

import android.content.Context;
import android.content.Intent;

import quavotro.antispy.database.DBManager;

/**
 * Switches off the firewall whose time ran out, on the database executor: the firewall service
 * is told to stop.
 */
public final class FirewallDatabaseTask implements Runnable {
    public final ActivationStateStore store;
    public final DBManager database;
    public final AdManager adManager;

    public FirewallDatabaseTask(ActivationStateStore store, DBManager database, AdManager adManager) {
        this.store = store;
        this.database = database;
        this.adManager = adManager;
    }

    @Override
    public void run() {
        Context context = (Context) store.context;
        context.sendBroadcast(new Intent("action_stop_firewall").setPackage(context.getPackageName()));
    }
}
