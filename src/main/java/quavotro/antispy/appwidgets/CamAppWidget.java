/*
 * Drives a home-screen widget that turns camera protection on and off and chooses between two
 * modes. Taps come back to onReceive as broadcasts aimed at this class, which bindViews builds.
 * onReceive checks the adSignalHolder gate and the needed permissions, writes kvaPuwvqbG (the
 * mode, true by default) and TZMAxIkxS8 (on or off, false by default) to shared preferences, and
 * starts or stops DisableCameraService or CheckCameraService. pushUpdate then redraws. Every
 * method shares the one RemoteViews field: the style methods change it, and pushUpdate or onUpdate
 * sends it out.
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
import android.provider.Settings;
import android.widget.RemoteViews;

import quavotro.antispy.R;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.DisableCameraService;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.ServiceUtils;

public class CamAppWidget extends AppWidgetProvider {
    public final FirewallConfig firewallConfig = new FirewallConfig(7);
    public final AdManager adManager = new AdManager(22);
    /**
     * getTrue() controls the whole widget: when it is false, bindViews always draws the disabled
     * style and onReceive turns each of the three button actions into the buy-full-version dialog.
     */
    public final AdSignalHolder adSignalHolder = new AdSignalHolder(ContextManager.instance.getApplicationContext());
    /**
     * This field is not final because bindViews reassigns it to the same file name with mode 0
     * (MODE_PRIVATE), while prefsEditor below was taken from this first instance and is used for
     * every write.
     */
    public SharedPreferences prefs =
            ContextManager.instance.getApplicationContext().getSharedPreferences("31VBhR66hv", 0);

    // Initialize Prefs Editor
    public final SharedPreferences.Editor prefsEditor = prefs.edit();

    // Initialize Layout
    public final RemoteViews views = new RemoteViews(ContextManager.instance.getApplicationContext().getPackageName(),
            R.layout.widget_cam_layout);

    /**
     * Returns true only when the usage-stats app op is MODE_ALLOWED for this app's uid;
     * MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give false, and so does any exception thrown
     * inside the try.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // From Android 10 (Q) it uses unsafeCheckOpNoThrow, since checkOp is deprecated there;
            // older releases use checkOp, and any exception that call throws is caught below and
            // read as not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        context.getApplicationInfo().uid, context.getPackageName());
            } else {
                mode = appOps.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        context.getApplicationInfo().uid, context.getPackageName());
            }
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Both style methods set every image and text id, including both thumb slots, because the
     * shared RemoteViews keeps whatever the previous call left in it.
     */
    public final void applyDisabledStyle(Context context) {
        views.setImageViewResource(R.id.img_widget_cam_icon, R.drawable.camera_white);
        views.setImageViewResource(R.id.img_widget_cam_bk, R.drawable.shape_widget_bk_disabled);
        views.setImageViewResource(R.id.img_widget_cam_track, R.drawable.shape_widget_switch_track_disabled);
        views.setTextColor(R.id.tv_widget_cam_block, context.getColor(R.color.colorDisabled));
        views.setTextColor(R.id.tv_widget_cam_monitoring, context.getColor(R.color.colorDisabled));
        // The mode flag decides which half of the switch shows the thumb: true (the default) puts
        // it on the block slot and false puts it on the check slot, and the other slot is cleared
        // to transparent so only one thumb shows.
        if (prefs.getBoolean("kvaPuwvqbG", true)) {
            views.setImageViewResource(R.id.img_widget_cam_block, R.drawable.shape_widget_switch_thumb_disabled);
            views.setImageViewResource(R.id.img_widget_cam_check, android.R.color.transparent);
        } else {
            views.setImageViewResource(R.id.img_widget_cam_block, android.R.color.transparent);
            views.setImageViewResource(R.id.img_widget_cam_check, R.drawable.shape_widget_switch_thumb_disabled);
        }
    }

    public final void applyEnabledStyle(Context context) {
        views.setImageViewResource(R.id.img_widget_cam_icon, R.drawable.camera_green);
        views.setImageViewResource(R.id.img_widget_cam_bk, R.drawable.shape_widget_bk);
        views.setImageViewResource(R.id.img_widget_cam_track, R.drawable.shape_widget_switch_track);
        views.setTextColor(R.id.tv_widget_cam_block, context.getColor(R.color.colorWhite));
        views.setTextColor(R.id.tv_widget_cam_monitoring, context.getColor(R.color.colorWhite));
        // The thumb is placed as in the disabled style but with the active drawables; for example,
        // kvaPuwvqbG false shows the active thumb on img_widget_cam_check.
        if (prefs.getBoolean("kvaPuwvqbG", true)) {
            views.setImageViewResource(R.id.img_widget_cam_block, R.drawable.shape_widget_switch_thumb);
            views.setImageViewResource(R.id.img_widget_cam_check, android.R.color.transparent);
        } else {
            views.setImageViewResource(R.id.img_widget_cam_block, android.R.color.transparent);
            views.setImageViewResource(R.id.img_widget_cam_check, R.drawable.shape_widget_switch_thumb);
        }
    }

    /**
     * Attaches the three click broadcasts and then picks a style; it has to run before each
     * updateAppWidget, because it is what fills views.
     */
    public final void bindViews(Context context) {
        Intent mainActivityIntent =
                new Intent(context, CamAppWidget.class);
        mainActivityIntent.setAction("action_widget_cam_button");
        // All three PendingIntents use request code 0 and the same target class, and they stay
        // distinct only because their actions differ, since Intent equality compares actions;
        // giving two of them the same action would make those buttons share one intent.
        PendingIntent mainActivityPendingIntent =
                PendingIntent.getBroadcast(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent camBlockIntent =
                new Intent(context, CamAppWidget.class);
        camBlockIntent.setAction("extra_widget_switch_cam_state_true");
        PendingIntent camBlockPendingIntent =
                PendingIntent.getBroadcast(context, 0, camBlockIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent camCheckIntent =
                new Intent(context, CamAppWidget.class);
        camCheckIntent.setAction("extra_widget_switch_cam_state_false");
        PendingIntent camCheckPendingIntent =
                PendingIntent.getBroadcast(context, 0, camCheckIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.ly_cam_widget, mainActivityPendingIntent);
        views.setOnClickPendingIntent(R.id.img_widget_cam_block, camBlockPendingIntent);
        views.setOnClickPendingIntent(R.id.img_widget_cam_check, camCheckPendingIntent);
        // Prefs are read again through the receiver's context before the style is chosen.
        prefs = context.getSharedPreferences("31VBhR66hv", 0);
        // Style choice: gate false gives the disabled style whatever the flags say, and gate true
        // gives the enabled style only when TZMAxIkxS8 is true, so gate true with the flag false
        // still looks disabled.
        if (!adSignalHolder.getTrue()) {
            applyDisabledStyle(context);
        } else {
            if (prefs.getBoolean("TZMAxIkxS8", false)) {
                applyEnabledStyle(context);
            } else {
                applyDisabledStyle(context);
            }
        }
    }

    /**
     * The state string goes in the extra_dialog extra for ShowDialogActivity to choose a dialog;
     * FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity, and
     * starting an activity from such a context fails without it.
     */
    public final void showDialog(Context context, String state) {
        Intent dialogIntent = new Intent(context, ShowDialogActivity.class);
        dialogIntent.putExtra("extra_dialog",
                state);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialogIntent);
    }

    /**
     * Redraws every instance of this provider, found through its ComponentName, unlike onUpdate,
     * which only updates the ids it is given.
     */
    public final void pushUpdate(Context context) {
        bindViews(context);
        ComponentName thisWidget =
                new ComponentName(context, CamAppWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    @Override
    public final void onReceive(Context context, Intent extraIntent) {
        // A null intent or null action skips all handling but still reaches pushUpdate and
        // super.onReceive below.
        if (((extraIntent != null) && (extraIntent.getAction() != null))) {

            // block buttons for free version
            if (!adSignalHolder.getTrue()) {
                // Other actions, such as system widget broadcasts, pass through untouched when the
                // gate is false.
                if (extraIntent.getAction().equals("action_widget_cam_button") ||
                        extraIntent.getAction().equals("extra_widget_switch_cam_state_true") ||
                        extraIntent.getAction().equals("extra_widget_switch_cam_state_false"))
                    showDialog(context, (
                            "extra_dialog_buy_full_version"
                    ));
            } else {
                if (extraIntent.getAction().equals("action_widget_cam_button")) {
                    // Turning off writes false first, then stops the service for the current mode.
                    // AdManager.stopRequested is set before every stopService call in this
                    // class.
                    if (prefs.getBoolean("TZMAxIkxS8", false)) {
                        prefsEditor.putBoolean("TZMAxIkxS8", false).apply();
                        // The service to stop is picked by the current mode flag, which does not
                        // change here, so the service started earlier in this mode is the one
                        // stopped.
                        if (prefs.getBoolean("kvaPuwvqbG", true)) {
                            AdManager.stopRequested = true;
                            context.stopService(new Intent(context, DisableCameraService.class));
                        } else {
                            AdManager.stopRequested = true;
                            context.stopService(new Intent(context, CheckCameraService.class));
                        }
                    } else {

                        // Blocking mode starts DisableCameraService, monitoring mode starts CheckCameraService
                        if (prefs.getBoolean("kvaPuwvqbG", true)) {
                            // Blocking mode needs the camera permission and, from Android 10, the
                            // overlay permission; if either is missing, its dialog shows and both
                            // flags stay as they were.
                            if (ServiceUtils.checkPermission(context,
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                boolean permission;
                                // Below Android 10 the overlay check is skipped and counted as
                                // granted.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    permission = Settings.canDrawOverlays(context);
                                } else {
                                    permission = true;
                                }
                                if (permission) {
                                    // The on flag is written before the service starts, so the
                                    // redraw in pushUpdate at the end of onReceive already shows
                                    // the enabled style.
                                    prefsEditor.putBoolean("TZMAxIkxS8", true).apply();
                                    ServiceUtils.startServiceCompat(context, new Intent(context, DisableCameraService.class));
                                } else {
                                    // Show SYSTEM_ALERT Permission Dialog
                                    showDialog(context, (
                                            "extra_dialog_overlay_permission"
                                    ));
                                }
                            } else {
                                // Show Camera Permission Dialog
                                showDialog(context, (
                                        "extra_dialog_camera_permission"
                                ));
                            }
                        } else {
                            // Monitoring mode needs the camera permission and then usage-stats
                            // access from hasUsageStatsPermission, checked in that order, so a
                            // user lacking both sees the camera dialog first.
                            if (ServiceUtils.checkPermission(context,
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                if (hasUsageStatsPermission(context)) {
                                    prefsEditor.putBoolean("TZMAxIkxS8", true).apply();
                                    ServiceUtils.startServiceCompat(context, new Intent(context, CheckCameraService.class));
                                } else {
                                    // Show App Usage Permission Dialog
                                    showDialog(context, (
                                            "extra_dialog_app_usage_permission"
                                    ));
                                }
                            } else {
                                // Show Camera Permission Dialog
                                showDialog(context, (
                                        "extra_dialog_camera_permission"
                                ));
                            }
                        }
                    }
                } else if (extraIntent.getAction().equals("extra_widget_switch_cam_state_true")) {
                    // Switching to blocking works only while protection is on; when it is off, the
                    // tap changes nothing and only the final redraw runs.
                    if (prefs.getBoolean("TZMAxIkxS8", false)) {
                        if (ServiceUtils.checkPermission(context,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            boolean permission;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                permission = Settings.canDrawOverlays(context);
                            } else {
                                permission = true;
                            }
                            if (permission) {
                                // The mode is written first, then the monitoring service is
                                // stopped and the blocking one started, so when every step
                                // succeeds the stored mode matches the running service.
                                prefsEditor.putBoolean("kvaPuwvqbG", true).apply();
                                AdManager.stopRequested = true;
                                context.stopService(new Intent(context, CheckCameraService.class));
                                ServiceUtils.startServiceCompat(context, new Intent(context, DisableCameraService.class));
                            } else {
                                // Show SYSTEM_ALERT Permission Dialog
                                showDialog(context, (
                                        "extra_dialog_overlay_permission"
                                ));
                            }
                        } else {
                            // Show Camera Permission Dialog
                            showDialog(context, (
                                    "extra_dialog_camera_permission"
                            ));
                        }
                    }
                } else if (extraIntent.getAction().equals("extra_widget_switch_cam_state_false")) {
                    // Mirrors the branch above for monitoring mode, but requires usage-stats
                    // access instead of the overlay permission.
                    if (prefs.getBoolean("TZMAxIkxS8", false)) {
                        if (ServiceUtils.checkPermission(context,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            if (hasUsageStatsPermission(context)) {
                                prefsEditor.putBoolean("kvaPuwvqbG", false).apply();
                                AdManager.stopRequested = true;
                                context.stopService(new Intent(context, DisableCameraService.class));
                                ServiceUtils.startServiceCompat(context, new Intent(context, CheckCameraService.class));
                            } else {
                                // Show App Usage Permission Dialog
                                showDialog(context, (
                                        "extra_dialog_app_usage_permission"
                                ));
                            }
                        } else {
                            // Show Camera Permission Dialog
                            showDialog(context, (
                                    "extra_dialog_camera_permission"
                            ));
                        }
                    }
                }
            }
        }
        // Runs for every broadcast, so each tap, granted or refused, ends with a fresh redraw;
        // super.onReceive then passes standard widget actions such as APPWIDGET_UPDATE on to
        // onUpdate.
        pushUpdate(context);
        super.onReceive(context, extraIntent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {
        // The system supplies the ids here, and views is bound first so the update carries the
        // current flags.
        bindViews(context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                                Bundle newOptions) {
        // A resize or other options change redraws all instances from the same flags; newOptions
        // is not read.
        pushUpdate(context);
    }
}
