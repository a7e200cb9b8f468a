/*
 * Draws and handles a home-screen widget that turns microphone protection on and off and chooses
 * between two services, DisableMicService and CheckMicService. Every broadcast goes through
 * onReceive. When licenseChecker.getTrue() holds, it changes two stored flags and starts or stops
 * a service; otherwise the button actions open a purchase dialog. It then calls updateWidget,
 * which uses refreshViews to rebuild click targets and colours from the stored flags and pushes
 * widgetViews to every instance. The key "4GmWJPQzva" marks protection as on, and the key
 * "oyHB1MSYXa", true by default, picks DisableMicService over CheckMicService and places the
 * switch thumb.
 */
package quavotro.antispy.appwidgets;

import android.annotation.SuppressLint;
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
import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.ServiceUtils;

public class MicAppWidget extends AppWidgetProvider {
    public final FirewallConfig prefsGuard = new FirewallConfig(7);

    /**
     * All methods share this one RemoteViews. Each style call changes it, but nothing reaches the
     * launcher until updateAppWidget runs in updateWidget or onUpdate.
     */
    public final RemoteViews widgetViews = new RemoteViews(ContextManager.instance.getApplicationContext().getPackageName(), R.layout.widget_mic_layout);

    /**
     * Not final because refreshViews reassigns it from the passed context before reading the
     * flags. prefsEditor below is taken from this first instance and is used for all writes.
     */
    public SharedPreferences prefs = ContextManager.instance.getApplicationContext().getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

    public final SharedPreferences.Editor prefsEditor = prefs.edit();

    public final AdManager actionKeys = new AdManager(22);

    public final AdSignalHolder licenseChecker = new AdSignalHolder(ContextManager.instance.getApplicationContext());

    /**
     * Returns true only when the usage-stats app op is MODE_ALLOWED for this app's uid;
     * MODE_DEFAULT, MODE_IGNORED or any exception all count as not granted. On Android 10 and
     * later the non-throwing check is used, and a SecurityException from the older checkOp is
     * caught and turned into false.
     */
    @SuppressLint("NewApi")
    public static boolean hasUsageStatsPermission(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (appOps.unsafeCheckOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    return false;
                }
            } else {
                if (appOps.checkOp(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Greys the whole widget for the off state. The thumb drawable goes on one of the two switch
     * images, chosen by "oyHB1MSYXa", and the other is set transparent so it does not keep a thumb
     * from an earlier state.
     */
    public final void applyDisabledStyle(Context context) {
        widgetViews.setImageViewResource(R.id.img_widget_mic_icon, R.drawable.microphone_white);
        widgetViews.setImageViewResource(R.id.img_widget_mic_bk, R.drawable.shape_widget_bk_disabled);

        widgetViews.setImageViewResource(R.id.img_widget_mic_track, R.drawable.shape_widget_switch_track_disabled);

        widgetViews.setTextColor(R.id.tv_widget_mic_block, context.getColor(R.color.colorDisabled));
        widgetViews.setTextColor(R.id.tv_widget_mic_monitoring, context.getColor(R.color.colorDisabled));

        if (prefs.getBoolean("oyHB1MSYXa", true)) {
            widgetViews.setImageViewResource(R.id.img_widget_mic_block, R.drawable.shape_widget_switch_thumb_disabled);
            widgetViews.setImageViewResource(R.id.img_widget_mic_check, android.R.color.transparent);
        } else {
            widgetViews.setImageViewResource(R.id.img_widget_mic_block, android.R.color.transparent);
            widgetViews.setImageViewResource(R.id.img_widget_mic_check, R.drawable.shape_widget_switch_thumb_disabled);
        }
    }

    /**
     * Mirrors applyDisabledStyle with the green icon, white text and active track. Both methods
     * set the same views, so switching between them leaves nothing behind from the other state.
     */
    public final void applyEnabledStyle(Context context) {
        widgetViews.setImageViewResource(R.id.img_widget_mic_icon, R.drawable.microphone_green);
        widgetViews.setImageViewResource(R.id.img_widget_mic_bk, R.drawable.shape_widget_bk);
        widgetViews.setImageViewResource(R.id.img_widget_mic_track, R.drawable.shape_widget_switch_track);

        widgetViews.setTextColor(R.id.tv_widget_mic_block, context.getColor(R.color.colorWhite));
        widgetViews.setTextColor(R.id.tv_widget_mic_monitoring, context.getColor(R.color.colorWhite));

        if (prefs.getBoolean("oyHB1MSYXa", true)) {
            widgetViews.setImageViewResource(R.id.img_widget_mic_block, R.drawable.shape_widget_switch_thumb);
            widgetViews.setImageViewResource(R.id.img_widget_mic_check, android.R.color.transparent);
        } else {
            widgetViews.setImageViewResource(R.id.img_widget_mic_block, android.R.color.transparent);
            widgetViews.setImageViewResource(R.id.img_widget_mic_check, R.drawable.shape_widget_switch_thumb);
        }
    }

    /**
     * Must run before any updateAppWidget. It reattaches all three click intents and then picks
     * the style from the stored "4GmWJPQzva" flag, which counts as off when the key is missing.
     */
    public final void refreshViews(Context context) {
        Intent intentMicWidgetButton = new Intent(context, MicAppWidget.class);
        intentMicWidgetButton.setAction("action_widget_mic_button");
        // All three PendingIntents use request code 0 but differ by action, so the system keeps
        // them apart. FLAG_IMMUTABLE keeps the sender from altering the intent.
        PendingIntent pendingIntentWidgetMicButton = PendingIntent.getBroadcast(context, 0, intentMicWidgetButton, PendingIntent.FLAG_IMMUTABLE);

        Intent intentMicWidgetTrackOn = new Intent(context, MicAppWidget.class);
        intentMicWidgetTrackOn.setAction("extra_widget_switch_mic_state_true");
        PendingIntent pendingIntentWidgetMicTrackOn = PendingIntent.getBroadcast(context, 0, intentMicWidgetTrackOn, PendingIntent.FLAG_IMMUTABLE);

        Intent intentMicWidgetTrackOff = new Intent(context, MicAppWidget.class);
        intentMicWidgetTrackOff.setAction("extra_widget_switch_mic_state_false");
        PendingIntent pendingIntentWidgetMicTrackOff = PendingIntent.getBroadcast(context, 0, intentMicWidgetTrackOff, PendingIntent.FLAG_IMMUTABLE);


        // A tap on the whole layout toggles protection, and taps on the two switch images choose
        // the service.
        widgetViews.setOnClickPendingIntent(R.id.ly_mic_widget, pendingIntentWidgetMicButton);
        widgetViews.setOnClickPendingIntent(R.id.img_widget_mic_block, pendingIntentWidgetMicTrackOn);
        widgetViews.setOnClickPendingIntent(R.id.img_widget_mic_check, pendingIntentWidgetMicTrackOff);

        prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

        if (prefs.getBoolean("4GmWJPQzva", false)) {
            applyEnabledStyle(context);
        } else {
            applyDisabledStyle(context);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because a receiver context has no activity task to start
     * into.
     */
    public final void showDialog(Context context, String dialogType) {
        Intent intent = new Intent(context, ShowDialogActivity.class);
        intent.putExtra("extra_dialog", dialogType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Redraws every placed instance of this widget by component name, unlike onUpdate, which only
     * updates the ids it is given.
     */
    public final void updateWidget(Context context) {
        refreshViews(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, MicAppWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, widgetViews);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or action skips all state changes but still reaches the redraw below.
        if (intent != null && intent.getAction() != null) {
            // When getTrue() is false, no flag or service changes. The three widget actions open
            // the purchase dialog, and any other action only redraws.
            if (!licenseChecker.getTrue()) {
                if (intent.getAction().equals("action_widget_mic_button") || intent.getAction().equals("extra_widget_switch_mic_state_true") || intent.getAction().equals("extra_widget_switch_mic_state_false"))
                    showDialog(context, "extra_dialog_buy_full_version");
            } else {
                if (intent.getAction().equals("action_widget_mic_button")) {
                    // Turning off clears the flag first, then stops whichever service "oyHB1MSYXa"
                    // names. stopRequested is set before each stopService call in this class.
                    if (prefs.getBoolean("4GmWJPQzva", false)) {
                        prefsEditor.putBoolean("4GmWJPQzva", false).apply();

                        if (prefs.getBoolean("oyHB1MSYXa", true)) {
                            AdManager.stopRequested = true;
                            context.stopService(new Intent(context, DisableMicService.class));
                        } else {
                            AdManager.stopRequested = true;
                            context.stopService(new Intent(context, CheckMicService.class));
                        }
                    } else {
                        // Turning on writes the flag only after the needed permissions pass, so a
                        // denied permission leaves the widget off and shows a dialog instead.
                        // CheckMicService also needs usage-stats access, which is checked after
                        // RECORD_AUDIO.
                        if (prefs.getBoolean("oyHB1MSYXa", true)) {
                            if (ServiceUtils.checkPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                prefsEditor.putBoolean("4GmWJPQzva", true).apply();
                                ServiceUtils.startServiceCompat(context, new Intent(context, DisableMicService.class));
                            } else
                                showDialog(context, "extra_dialog_mic_permission");
                        } else {
                            if (ServiceUtils.checkPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                if (hasUsageStatsPermission(context)) {
                                    prefsEditor.putBoolean("4GmWJPQzva", true).apply();
                                    ServiceUtils.startServiceCompat(context, new Intent(context, CheckMicService.class));
                                } else
                                    showDialog(context, "extra_dialog_app_usage_permission");
                            } else
                                showDialog(context, "extra_dialog_mic_permission");
                        }
                    }
                } else if (intent.getAction().equals("extra_widget_switch_mic_state_true")) {
                    // Switch taps act only while protection is on. When it is off, the tap changes
                    // nothing and the widget is just redrawn.
                    if (prefs.getBoolean("4GmWJPQzva", false)) {
                        // The new mode is stored before the services swap, so the redraw at the
                        // end puts the thumb on the new side. The old service is stopped before
                        // the new one starts.
                        if (ServiceUtils.checkPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            prefsEditor.putBoolean("oyHB1MSYXa", true).apply();
                            AdManager.stopRequested = true;
                            context.stopService(new Intent(context, CheckMicService.class));
                            ServiceUtils.startServiceCompat(context, new Intent(context, DisableMicService.class));
                        } else
                            showDialog(context, "extra_dialog_mic_permission");
                    }
                } else if (intent.getAction().equals("extra_widget_switch_mic_state_false")) {
                    // Switching to CheckMicService also requires usage-stats access. If either
                    // permission is missing, the stored mode and the running service stay as they
                    // were.
                    if (prefs.getBoolean("4GmWJPQzva", false)) {
                        if (ServiceUtils.checkPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            if (hasUsageStatsPermission(context)) {
                                prefsEditor.putBoolean("oyHB1MSYXa", false).apply();
                                AdManager.stopRequested = true;
                                context.stopService(new Intent(context, DisableMicService.class));
                                ServiceUtils.startServiceCompat(context, new Intent(context, CheckMicService.class));
                            } else
                                showDialog(context, "extra_dialog_app_usage_permission");
                        } else
                            showDialog(context, "extra_dialog_mic_permission");
                    }
                }
            }
        }

        // Runs for every broadcast, including the system update broadcast, which super.onReceive
        // then also routes to onUpdate.
        updateWidget(context);

        super.onReceive(context, intent);
    }

    /**
     * refreshViews must come first so the click intents and style are in widgetViews before only
     * the given ids are updated.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshViews(context);

        appWidgetManager.updateAppWidget(appWidgetIds, widgetViews);
    }

    /**
     * A resize or other option change redraws all instances with the current stored state.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(context);
    }
}
