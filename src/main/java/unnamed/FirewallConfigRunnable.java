package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A second after the timed features were switched off, the firewall widget is told to show the
 * firewall's state again.
 */
public final class FirewallConfigRunnable implements Runnable {
    public final ActivationStateStore store;
    public final FirewallConfig config;

    public FirewallConfigRunnable(ActivationStateStore store, FirewallConfig config) {
        this.store = store;
        this.config = config;
    }

    @Override
    public void run() {
        Context context = (Context) store.context;
        ComponentName widget = new ComponentName(context, "quavotro.antispy.appwidgets.FirewallAppWidget");
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(widget);
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
