/*
 * Runnable that performs one of two stop actions for ServiceStopperReceiver, selected by kind.
 * Kind 0 stops the microphone check service and records preference flags. Any other kind clears
 * stored DNS records and broadcasts a firewall stop request to this app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.receivers.ServiceStopperReceiver;
import quavotro.antispy.services.CheckMicService;

import j$.util.Objects;

public final class ServiceStopTask implements Runnable
{
    public final Context context;
    public final ServiceStopperReceiver receiver;
    public final int kind;
    
    public ServiceStopTask(final ServiceStopperReceiver receiver, final Context context, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.context = context;
    }
    
    private static void clearDatabaseAndNotify(final ServiceStopperReceiver serviceStopperReceiver, final Context context) {
        final int defaultCode = ServiceStopperReceiver.DEFAULT_CODE;
        // getClass throws NullPointerException if getDatabase returned null, before any record is
        // cleared.
        DBManager.getDatabase(context).getClass();
        DBManager.clearDnsRecords(context);
        Objects.requireNonNull(serviceStopperReceiver.guard);
        // setPackage limits delivery to receivers in this app's package.
        context.sendBroadcast(new Intent("action_stop_firewall").setPackage(context.getPackageName()));
    }
    
    private static void stopMicService(final ServiceStopperReceiver serviceStopperReceiver, final Context context) {
        Objects.requireNonNull(serviceStopperReceiver.whiteListGuard);
        final SharedPreferences.Editor edit = context.getSharedPreferences("31VBhR66hv", 0).edit();
        // The service is stopped and its preference set to false only when AdManager reports it
        // running; stopRequested is set before stopService is called.
        if (AdManager.isMicCheckServiceRunning) {
            AdManager.stopRequested = true;
            context.stopService(new Intent(context, CheckMicService.class));
            edit.putBoolean("4GmWJPQzva", false).apply();
        }
        // Written on every run, whether or not the service was running.
        edit.putBoolean("oyHB1MSYXa", true).apply();
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                stopMicService(this.receiver, this.context);
                return;
            }
            default: {
                clearDatabaseAndNotify(this.receiver, this.context);
            }
        }
    }
}
