/*
 * Drives a home-screen widget that turns a location-protection service on or off and switches it
 * between two modes, drawn as a two-position switch. The 9apQBmsLpt flag records whether
 * protection is on. HUZlpUCx96 records the mode and defaults to true: true starts
 * FakeLocationService with start_block_location, and false starts it with
 * start_monitoring_location. Three tap targets send broadcasts back to this provider. onReceive
 * checks license.getTrue() and then the permissions each mode needs, writes the flags, and starts
 * or stops the service. It finishes with pushUpdate, which redraws the shared RemoteViews from the
 * flags. A missing permission opens ShowDialogActivity with a dialog key and leaves the state
 * unchanged.
 */
package quavotro.antispy.appwidgets;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import quavotro.antispy.R;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.MockLocationManager;
import unnamed.ServiceUtils;

public class LocationAppWidget extends AppWidgetProvider {

    public final FirewallConfig guard = new FirewallConfig(7);
    public final AdManager constants = new AdManager(22);
    public final AdSignalHolder license = new AdSignalHolder(ContextManager.u.getApplicationContext());
    /**
     * Not final because refreshState reassigns it from the context it receives; the show methods
     * and onReceive read whichever object was assigned last.
     */
    public SharedPreferences prefs = ContextManager.u.getApplicationContext().getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
    public final SharedPreferences.Editor prefsEditor = prefs.edit();
    public final RemoteViews views = new RemoteViews(ContextManager.u.getApplicationContext().getPackageName(), R.layout.widget_loc_layout);
    public final MockLocationManager mockLocationChecker = new MockLocationManager(ContextManager.u.getApplicationContext());

    /**
     * Uses request code 0 for all three PendingIntents; they stay distinct because each carries
     * its own action.
     */
    public final void refreshState(Context context) {
        PendingIntent activationButton = PendingIntent.getBroadcast(context, 0, new Intent(context, LocationAppWidget.class).setAction("action_widget_location_button"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent blockButton = PendingIntent.getBroadcast(context, 0, new Intent(context, LocationAppWidget.class).setAction("extra_widget_switch_location_state_true"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent monitoringButton = PendingIntent.getBroadcast(context, 0, new Intent(context, LocationAppWidget.class).setAction("extra_widget_switch_location_state_false"), PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(R.id.ly_location_widget, activationButton);
        views.setOnClickPendingIntent(R.id.img_widget_location_block, blockButton);
        views.setOnClickPendingIntent(R.id.img_widget_location_check, monitoringButton);

        // The flags are read again through the incoming context before the on/off check, and both
        // show methods then read HUZlpUCx96 from this same object.
        prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        if (prefs.getBoolean("9apQBmsLpt", false)) {
            showEnabledState(context);
        } else {
            showDisabledState(context);
        }
    }

    /**
     * The thumb sits on the block side when HUZlpUCx96 is true or missing, and on the monitoring
     * side otherwise; the other side gets a transparent image, so only one thumb shows.
     */
    public final void showEnabledState(Context context) {
        views.setImageViewResource(R.id.img_widget_location_icon, R.drawable.map_marker_green);
        views.setImageViewResource(R.id.img_widget_location_bk, R.drawable.shape_widget_bk);
        views.setImageViewResource(R.id.img_widget_location_track, R.drawable.shape_widget_switch_track);
        views.setTextColor(R.id.tv_widget_location_block, context.getColor(R.color.colorWhite));
        views.setTextColor(R.id.tv_widget_location_monitoring, context.getColor(R.color.colorWhite));

        if (prefs.getBoolean("HUZlpUCx96", true)) {
            views.setImageViewResource(R.id.img_widget_location_block, R.drawable.shape_widget_switch_thumb);
            views.setImageViewResource(R.id.img_widget_location_check, android.R.color.transparent);
        } else {
            views.setImageViewResource(R.id.img_widget_location_block, android.R.color.transparent);
            views.setImageViewResource(R.id.img_widget_location_check, R.drawable.shape_widget_switch_thumb);
        }
    }

    /**
     * Mirrors showEnabledState with disabled colours and drawables but keeps the thumb position
     * from HUZlpUCx96, so the chosen mode stays visible while protection is off.
     */
    public final void showDisabledState(Context context) {
        views.setImageViewResource(R.id.img_widget_location_icon, R.drawable.map_marker_white);
        views.setImageViewResource(R.id.img_widget_location_bk, R.drawable.shape_widget_bk_disabled);
        views.setImageViewResource(R.id.img_widget_location_track, R.drawable.shape_widget_switch_track_disabled);
        views.setTextColor(R.id.tv_widget_location_block, context.getColor(R.color.colorDisabled));
        views.setTextColor(R.id.tv_widget_location_monitoring, context.getColor(R.color.colorDisabled));

        if (prefs.getBoolean("HUZlpUCx96", true)) {
            views.setImageViewResource(R.id.img_widget_location_block, R.drawable.shape_widget_switch_thumb_disabled);
            views.setImageViewResource(R.id.img_widget_location_check, android.R.color.transparent);
        } else {
            views.setImageViewResource(R.id.img_widget_location_block, android.R.color.transparent);
            views.setImageViewResource(R.id.img_widget_location_check, R.drawable.shape_widget_switch_thumb_disabled);
        }
    }

    /**
     * Returns true only when the usage-stats app op is MODE_ALLOWED for this package; any other
     * mode, and any exception from the check, gives false.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // From Android Q the no-throw check is used; older versions use checkOp, and any
            // exception it throws lands in the catch below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                mode = appOps.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName());
            else
                mode = appOps.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName());
            return (mode == AppOpsManager.MODE_ALLOWED);

        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context of a broadcast receiver has no
     * activity task to start into.
     */
    public final void showDialog(Context context, String dialog) {
        Intent intent = new Intent(context, ShowDialogActivity.class);
        intent.putExtra("extra_dialog", dialog);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Redraws every placed instance of this widget through its component name, not only a given id
     * list.
     */
    public final void pushUpdate(Context context) {
        refreshState(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName locAppWidget = new ComponentName(context, LocationAppWidget.class);
        appWidgetManager.updateAppWidget(locAppWidget, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        pushUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            // When unlicensed, all three widget actions open the purchase dialog; other broadcasts
            // only redraw.
            if (!license.getTrue()) {
                if (intent.getAction().equals("action_widget_location_button") || intent.getAction().equals("extra_widget_switch_location_state_true") ||
                        intent.getAction().equals("extra_widget_switch_location_state_false")) {
                    showDialog(context, "extra_dialog_buy_full_version");
                }
            } else {
                if (intent.getAction().equals("action_widget_location_button")) {
                    // Turning off clears the on flag, sets the static AdManager.stopRequested, and
                    // stops the service; HUZlpUCx96 is left unchanged, so the next start uses the
                    // same mode.
                    if (prefs.getBoolean("9apQBmsLpt", false)) {
                        prefsEditor.putBoolean("9apQBmsLpt", false).apply();
                        AdManager.stopRequested = true;
                        context.stopService(new Intent(context, FakeLocationService.class));
                    } else {
                        if (prefs.getBoolean("HUZlpUCx96", true)) {
                            // On Android 14 and later, fine location must be granted before block
                            // mode starts; on earlier versions the && skips that check and only
                            // the mock-location check applies.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ServiceUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                showDialog(context, "extra_dialog_location_permission");
                            } else if (mockLocationChecker.isMockLocationAllowed()) {
                                // The on flag is written only on the branch that actually starts
                                // the service, so a failed permission check leaves the widget
                                // drawn as off.
                                prefsEditor.putBoolean("9apQBmsLpt", true).apply();
                                Intent intent1 = new Intent(context, FakeLocationService.class);
                                intent1.setAction("start_block_location");
                                ServiceUtils.startForegroundService(context, intent1);
                            } else {
                                showDialog(context, "extra_dialog_mock_location_permission");
                            }
                        } else {
                            // Below Android N, monitoring is not offered: the mode is forced back
                            // to block and the method returns early, skipping pushUpdate and
                            // super.onReceive.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                showDialog(context, "extra_dialog_not_available");
                                prefsEditor.putBoolean("HUZlpUCx96", true).apply();
                                return;
                            } else {
                                // Monitoring needs both the usage-stats app op and fine location,
                                // checked in that order; a user missing both sees the usage-access
                                // dialog first.
                                if (hasUsageStatsPermission(context)) {
                                    if (ServiceUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        prefsEditor.putBoolean("9apQBmsLpt", true).apply();
                                        Intent intent1 = new Intent(context, FakeLocationService.class);
                                        intent1.setAction("start_monitoring_location");
                                        ServiceUtils.startForegroundService(context, intent1);
                                    } else {
                                        showDialog(context, "extra_dialog_location_permission");
                                    }
                                } else {
                                    showDialog(context, "extra_dialog_app_usage_permission");
                                }
                            }
                        }
                    }
                } else if (intent.getAction().equals("extra_widget_switch_location_state_true")) {
                    // The mode switch acts only while protection is on; when it is off, the tap
                    // changes nothing except the redraw, so the mode cannot be chosen ahead of
                    // starting.
                    if (prefs.getBoolean("9apQBmsLpt", false)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ServiceUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            showDialog(context, "extra_dialog_location_permission");
                        } else if (mockLocationChecker.isMockLocationAllowed()) {
                            // HUZlpUCx96 is written before the service call, so the redraw at the
                            // end moves the thumb to the block side while the service receives
                            // start_block_location.
                            prefsEditor.putBoolean("HUZlpUCx96", true).apply();
                            Intent intent1 = new Intent(context, FakeLocationService.class);
                            intent1.setAction("start_block_location");
                            ServiceUtils.startForegroundService(context, intent1);
                        } else {
                            showDialog(context, "extra_dialog_mock_location_permission");
                        }
                    }
                } else if (intent.getAction().equals("extra_widget_switch_location_state_false")) {
                    if (prefs.getBoolean("9apQBmsLpt", false)) {
                        // Uses the same checks as the monitoring path of the main button; below
                        // Android N it resets the mode to block and returns without a redraw.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            showDialog(context, "extra_dialog_not_available");
                            prefsEditor.putBoolean("HUZlpUCx96", true).apply();
                            return;
                        } else {
                            if (hasUsageStatsPermission(context)) {
                                if (ServiceUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    // The mode flag changes only after both permissions pass, so a
                                    // failed check leaves the thumb where it was.
                                    prefsEditor.putBoolean("HUZlpUCx96", false).apply();
                                    Intent intent1 = new Intent(context, FakeLocationService.class);
                                    intent1.setAction("start_monitoring_location");
                                    ServiceUtils.startForegroundService(context, intent1);
                                } else {
                                    showDialog(context, "extra_dialog_location_permission");
                                }
                            } else {
                                showDialog(context, "extra_dialog_app_usage_permission");
                            }
                        }
                    }
                }
            }
        }

        // Runs after every broadcast except the two early returns below Android N; super.onReceive
        // then routes the standard widget actions such as onUpdate.
        pushUpdate(context);
        super.onReceive(context, intent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Updates only the ids the system passes in, using the same RemoteViews object that
        // refreshState has just filled.
        refreshState(context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
