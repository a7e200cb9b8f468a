/*
 * Draws and handles a one-button widget that turns ScreenshotBlockerService on and off and keeps
 * its state in the stored key "0ziNosk6wR". When licenseChecker.getTrue() holds, onReceive toggles
 * the flag and the service; otherwise it opens a purchase dialog. Starting requires overlay
 * permission. Every broadcast ends with updateWidget, which rebuilds widgetViews through
 * refreshViews from the stored flag and pushes it to all instances.
 */
package quavotro.antispy.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RemoteViews;

import quavotro.antispy.R;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.ScreenshotBlockerService;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.PriceLabelFactory;
import unnamed.ServiceUtils;

public class ScreenshotAppWidget extends AppWidgetProvider {
    public final FirewallConfig prefsGuard = new FirewallConfig(7);

    public final RemoteViews widgetViews = new RemoteViews(ContextManager.instance.getApplicationContext().getPackageName(), R.layout.widget_screenshot_layout);

    public SharedPreferences prefs = ContextManager.instance.getApplicationContext().getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

    public final SharedPreferences.Editor prefsEditor = prefs.edit();

    public final AdManager actionKeys = new AdManager(22);

    public final AdSignalHolder licenseChecker = new AdSignalHolder(ContextManager.instance.getApplicationContext());

    /**
     * Greys the icon, background and label. This widget has no switch track or thumb to update.
     */
    public final void applyDisabledStyle(Context context) {
        widgetViews.setImageViewResource(R.id.img_widget_screenshot_icon, R.drawable.screenshot_gray);
        widgetViews.setImageViewResource(R.id.img_widget_screenshot_bk, R.drawable.shape_widget_bk_disabled);

        widgetViews.setTextColor(R.id.tv_widget_screenshot, context.getColor(R.color.colorDisabled));
    }

    public final void applyEnabledStyle(Context context) {
        widgetViews.setImageViewResource(R.id.img_widget_screenshot_icon, R.drawable.screenshot_white);
        widgetViews.setImageViewResource(R.id.img_widget_screenshot_bk, R.drawable.shape_widget_switch_thumb);

        widgetViews.setTextColor(R.id.tv_widget_screenshot, context.getColor(R.color.colorWhite));
    }

    /**
     * Attaches one click target for the whole layout, then picks the style from the stored flag,
     * which counts as off when missing.
     */
    public final void refreshViews(Context context) {
        Intent intentScreenshotWidgetButton = new Intent(context, ScreenshotAppWidget.class);
        intentScreenshotWidgetButton.setAction("action_widget_screenshot_button");
        PendingIntent pendingIntentWidgetScreenshotButton = PendingIntent.getBroadcast(context, 0, intentScreenshotWidgetButton, PendingIntent.FLAG_IMMUTABLE);

        widgetViews.setOnClickPendingIntent(R.id.ly_screenshot_widget, pendingIntentWidgetScreenshotButton);

        prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

        if (prefs.getBoolean("0ziNosk6wR", false)) {
            applyEnabledStyle(context);
        } else {
            applyDisabledStyle(context);
        }
    }

    public final void updateWidget(Context context) {
        refreshViews(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, ScreenshotAppWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, widgetViews);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            // When getTrue() is false, the button only opens the purchase dialog and nothing is
            // stored.
            if (!licenseChecker.getTrue()) {
                if (intent.getAction().equals("action_widget_screenshot_button")) {
                    Intent intent1 = new Intent(context, ShowDialogActivity.class);
                    intent1.putExtra("extra_dialog", "extra_dialog_buy_full_version");
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            } else {
                if (intent.getAction().equals("action_widget_screenshot_button")) {
                    // The stored flag, not a live check of the service, decides whether this tap
                    // stops or starts it.
                    boolean screenshotServiceRunning = prefs.getBoolean("0ziNosk6wR", false);

                    if (screenshotServiceRunning) {
                        // updateWidget at the end redraws the style from the stored flag, so the
                        // flag write matters more than this call. Here the flag is written through
                        // PriceLabelFactory.putFlag with prefsGuard rather than by putBoolean.
                        applyDisabledStyle(context);
                        PriceLabelFactory.putFlag(prefsGuard, prefsEditor, "0ziNosk6wR", false);

                        AdManager.stopRequested = true;
                        context.stopService(new Intent(context, ScreenshotBlockerService.class));
                    } else {
                        // Settings.canDrawOverlays gates the start. Without it, nothing is stored
                        // and the overlay-permission dialog opens instead.
                        if (Settings.canDrawOverlays(context)) {
                            applyEnabledStyle(context);
                            prefsEditor.putBoolean("0ziNosk6wR", true).apply();
                            ServiceUtils.startServiceCompat(context, new Intent(context, ScreenshotBlockerService.class));
                        } else {
                            Intent intent1 = new Intent(context, ShowDialogActivity.class);
                            intent1.putExtra("extra_dialog", "extra_dialog_overlay_permission");
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    }
                }
            }
        }

        // Runs for every broadcast, so taps and system updates both end with all instances
        // redrawn.
        updateWidget(context);

        super.onReceive(context, intent);
    }

    /**
     * Sets the click target and style before updating only the given ids.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshViews(context);

        appWidgetManager.updateAppWidget(appWidgetIds, widgetViews);
    }

    /**
     * An option change redraws every instance from the stored flag.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(context);
    }
}
