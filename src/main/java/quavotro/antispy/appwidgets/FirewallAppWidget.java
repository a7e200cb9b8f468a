/*
 * Drives a home-screen widget that turns a VPN-based firewall on or off and opens its log screen.
 * refreshState wires taps on the widget body and on the logs image as broadcasts back to this same
 * provider. onReceive handles those taps: it flips the Rt3Lkfhr8C flag in the shared preferences,
 * starts LocalVpnService or broadcasts action_stop_firewall, then calls pushUpdate to redraw. One
 * RemoteViews object is built per provider instance and changed in place, so refreshState must run
 * before every updateAppWidget call. While license.getTrue() is false, both taps open a purchase
 * dialog and the widget is drawn as disabled.
 */
package quavotro.antispy.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.widget.RemoteViews;

import quavotro.antispy.R;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.ui.activities.FirewallLogsActivity;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.ServiceUtils;

public class FirewallAppWidget extends AppWidgetProvider {

    public final FirewallConfig guard = new FirewallConfig(7);
    public final AdManager constants = new AdManager(22);
    public final AdSignalHolder license = new AdSignalHolder(ContextManager.u.getApplicationContext());
    public final SharedPreferences prefs = ContextManager.u.getApplicationContext().getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
    public final SharedPreferences.Editor prefsEditor = prefs.edit();
    public final RemoteViews views = new RemoteViews(ContextManager.u.getApplicationContext().getPackageName(), R.layout.widget_firewall_layout);

    /**
     * Binds the tap intents again and picks the look: disabled when license.getTrue() is false or
     * when Rt3Lkfhr8C is false or missing, enabled only when both hold.
     */
    public final void refreshState(Context context) {
        // Both PendingIntents use request code 0 but carry different actions, so the system keeps
        // them as two separate intents instead of merging them into one.
        PendingIntent activationButton = PendingIntent.getBroadcast(context, 0, new Intent(context, FirewallAppWidget.class).setAction("action_widget_firewall_button"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent logsButton = PendingIntent.getBroadcast(context, 0, new Intent(context, FirewallAppWidget.class).setAction("action_widget_firewall_logs_button"), PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(R.id.ly_firewall_widget, activationButton);
        views.setOnClickPendingIntent(R.id.img_widget_firewall_logs, logsButton);

        if (!license.getTrue()) {
            showDisabledState(context);
        } else if (prefs.getBoolean("Rt3Lkfhr8C", false)) {
            views.setImageViewResource(R.id.img_widget_firewall_icon, R.drawable.firewall);
            views.setImageViewResource(R.id.img_widget_firewall_bk, R.drawable.shape_widget_bk);
            views.setTextColor(R.id.tv_widget_firewall_logs, context.getColor(R.color.colorWhite));
            views.setImageViewResource(R.id.img_widget_firewall_logs, R.drawable.shape_widget_switch_thumb);
        } else {
            showDisabledState(context);
        }
    }

    /**
     * Sets the grey icon, background, text colour and thumb; it is the look for both the
     * unlicensed case and the firewall-off case.
     */
    public final void showDisabledState(Context context) {
        views.setImageViewResource(R.id.img_widget_firewall_icon, R.drawable.firewall_white);
        views.setImageViewResource(R.id.img_widget_firewall_bk, R.drawable.shape_widget_bk_disabled);
        views.setTextColor(R.id.tv_widget_firewall_logs, context.getColor(R.color.colorDisabled));
        views.setImageViewResource(R.id.img_widget_firewall_logs, R.drawable.shape_widget_switch_thumb_disabled);
    }

    /**
     * Updates every placed instance of this widget through its component name, whereas onUpdate
     * updates only the ids it is given.
     */
    public final void pushUpdate(Context context) {
        refreshState(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName firewallAppWidget = new ComponentName(context, FirewallAppWidget.class);
        appWidgetManager.updateAppWidget(firewallAppWidget, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        pushUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            // When unlicensed, only the two widget actions lead to the purchase dialog; any other
            // broadcast just falls through to the redraw.
            if (!license.getTrue()) {
                if (intent.getAction().equals("action_widget_firewall_button") || intent.getAction().equals("action_widget_firewall_logs_button")) {
                    Intent intent1 = new Intent(context, ShowDialogActivity.class);
                    intent1.putExtra("extra_dialog", "extra_dialog_buy_full_version");
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            } else {
                if (intent.getAction().equals("action_widget_firewall_button")) {
                    // Turning off clears the flag before broadcasting the stop, so the redraw at
                    // the end of this method already shows the disabled look.
                    if (prefs.getBoolean("Rt3Lkfhr8C", false)) {
                        prefsEditor.putBoolean("Rt3Lkfhr8C", false).apply();
                        AdManager.stoppedByUser = true;
                        context.sendBroadcast(new Intent("action_stop_firewall").setPackage(context.getPackageName()));
                    } else if (VpnService.prepare(context) != null) {
                        Intent intent1 = new Intent(context, ShowDialogActivity.class);
                        intent1.putExtra("extra_dialog", "extra_dialog_firewall_permission");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        ServiceUtils.startForegroundService(context, new Intent(context, LocalVpnService.class));
                        // The flag is set only on this path, after the service start, so the
                        // redraw shows the enabled look.
                        prefsEditor.putBoolean("Rt3Lkfhr8C", true).apply();
                    }
                } else if (intent.getAction().equals("action_widget_firewall_logs_button")) {
                    // The logs screen opens only while the firewall flag is true; otherwise the
                    // tap only redraws.
                    if (prefs.getBoolean("Rt3Lkfhr8C", false)) {
                        Intent intent1 = new Intent(context, FirewallLogsActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }
                }
            }
        }

        // Runs after every broadcast, including system widget broadcasts; super.onReceive then
        // routes the standard widget actions to onUpdate and the other callbacks.
        pushUpdate(context);
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshState(context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
