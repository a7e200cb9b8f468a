/*
 * Drives a home-screen widget that turns the clipboard blocker on and off and steps its timer
 * level up or down. The flag NzRLgfEv0c (false by default) records on or off, and the int
 * gjkQGUzbBt (3 by default) holds a level from 1 to 5 that updateTimerText turns into a label.
 * Taps come back to onReceive as broadcasts built in bindViews. onReceive checks the
 * adSignalHolder gate, updates prefs, starts or stops ClipboardBlockerService or tells the app
 * about a new time, and ends with pushUpdate, which rebinds the shared RemoteViews field and sends
 * it.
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
import android.widget.RemoteViews;

import quavotro.antispy.R;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.ServiceUtils;

public class ClipboardAppWidget extends AppWidgetProvider {

    public final FirewallConfig firewallConfig = new FirewallConfig(7);
    public final AdManager adManager = new AdManager(22);
    public final AdSignalHolder adSignalHolder = new AdSignalHolder(ContextManager.instance.getApplicationContext());
    /**
     * Unlike in the camera widget, this field is final and bindViews never reloads it, so every
     * read and the editor below use this one instance.
     */
    public final SharedPreferences prefs =
            ContextManager.instance.getApplicationContext().getSharedPreferences("gsdmqUfRe2", 0);

    // Initialize Prefs Editor
    public final SharedPreferences.Editor prefsEditor = prefs.edit();

    // Initialize Layout
    public final RemoteViews views = new RemoteViews(ContextManager.instance.getApplicationContext().getPackageName(),
            R.layout.widget_clipboard_layout);

    /**
     * Both style methods end in updateTimerText, so the label stays filled even while the widget
     * is drawn disabled.
     */
    public final void applyDisabledStyle(Context context) {
        views.setImageViewResource(R.id.img_widget_clipboard_icon, R.drawable.clipboard_white);
        views.setImageViewResource(R.id.img_widget_clipboard_bk, R.drawable.shape_widget_bk_disabled);
        views.setImageViewResource(R.id.img_widget_clipboard_track, R.drawable.shape_widget_switch_track_disabled);
        views.setTextColor(R.id.tv_widget_clipboard_timer, context.getColor(R.color.colorDisabled));
        updateTimerText(context);
    }

    public final void applyEnabledStyle(Context context) {
        views.setImageViewResource(R.id.img_widget_clipboard_icon, R.drawable.clipboard);
        views.setImageViewResource(R.id.img_widget_clipboard_bk, R.drawable.shape_widget_bk);
        views.setImageViewResource(R.id.img_widget_clipboard_track, R.drawable.shape_widget_switch_track);
        views.setTextColor(R.id.tv_widget_clipboard_timer, context.getColor(R.color.colorWhite));
        updateTimerText(context);
    }

    /**
     * Turns the stored level into a label made of a count, a slash and a unit string: 1 gives 5 /
     * seconds, 2 gives 1 / minute, 3 (the default) gives 1 / hour, 4 gives 6 / hour and 5 gives 1
     * / day. Any other value matches no case and leaves the previous label in views.
     */
    public final void updateTimerText(Context context) {
        switch (prefs.getInt("gjkQGUzbBt", 3)) {
            case 1:
                views.setTextViewText(R.id.tv_widget_clipboard_timer, "5 / " +
                        context.getResources().getString(R.string.seconds));
                break;
            case 2:
                views.setTextViewText(R.id.tv_widget_clipboard_timer, "1 / " +
                        context.getResources().getString(R.string.minute));
                break;
            case 3:
                views.setTextViewText(R.id.tv_widget_clipboard_timer, "1 / " +
                        context.getResources().getString(R.string.hour));
                break;
            case 4:
                views.setTextViewText(R.id.tv_widget_clipboard_timer, "6 / " +
                        context.getResources().getString(R.string.hour));
                break;
            case 5:
                views.setTextViewText(R.id.tv_widget_clipboard_timer, "1 / " +
                        context.getResources().getString(R.string.day));
                break;
        }
    }

    public final void bindViews(Context context) {
        Intent mainActivityIntent =
                new Intent(context, ClipboardAppWidget.class);
        mainActivityIntent.setAction("action_widget_clipboard_button");
        PendingIntent mainActivityPendingIntent =
                PendingIntent.getBroadcast(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent increaseTimerIntent =
                new Intent(context, ClipboardAppWidget.class);
        increaseTimerIntent.setAction("action_widget_clipboard_button_plus");
        PendingIntent increaseTimerPendingIntent =
                PendingIntent.getBroadcast(context, 0, increaseTimerIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent decreaseTimerIntent =
                new Intent(context, ClipboardAppWidget.class);
        decreaseTimerIntent.setAction("action_widget_clipboard_button_minus");
        PendingIntent decreaseTimerPendingIntent =
                PendingIntent.getBroadcast(context, 0, decreaseTimerIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.ly_clipboard_widget, mainActivityPendingIntent);
        views.setOnClickPendingIntent(R.id.btn_widget_clipboard_plus, increaseTimerPendingIntent);
        views.setOnClickPendingIntent(R.id.btn_widget_clipboard_minus, decreaseTimerPendingIntent);
        // Gate false draws the disabled style whatever the on flag says, and gate true draws the
        // enabled style only when NzRLgfEv0c is true.
        if (!adSignalHolder.getTrue()) applyDisabledStyle(context);
        else {
            if (prefs.getBoolean("NzRLgfEv0c", false)) {
                applyEnabledStyle(context);
            } else {
                applyDisabledStyle(context);
            }
            updateTimerText(context);
        }
    }

    public final void pushUpdate(Context context) {
        bindViews(context);
        ComponentName thisWidget =
                new ComponentName(context, ClipboardAppWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, views);
    }

    @Override
    public final void onReceive(Context context, Intent extraIntent) {
        if (((extraIntent != null) && (extraIntent.getAction() != null))) {

            // block buttons for free version
            if (!adSignalHolder.getTrue()) {
                // Each of the three button actions opens the buy-full-version dialog, and
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context.
                if (extraIntent.getAction().equals("action_widget_clipboard_button") ||
                        extraIntent.getAction().equals("action_widget_clipboard_button_plus") ||
                        extraIntent.getAction().equals("action_widget_clipboard_button_minus")) {
                    Intent showDialogIntent = new Intent(context, ShowDialogActivity.class);
                    showDialogIntent.putExtra("extra_dialog",
                            "extra_dialog_buy_full_version");
                    showDialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(showDialogIntent);
                }
            } else {
                if (extraIntent.getAction().equals("action_widget_clipboard_button")) {
                    // Turning off writes false first and sets AdManager.stopRequested before
                    // stopService, while turning on starts the service through
                    // ServiceUtils.startService before writing true.
                    if (prefs.getBoolean("NzRLgfEv0c", false)) {
                        prefsEditor.putBoolean("NzRLgfEv0c", false).apply();
                        AdManager.stopRequested = true;
                        context.stopService(new Intent(context, ClipboardBlockerService.class));
                    } else {
                        ServiceUtils.startService(context, new Intent(context, ClipboardBlockerService.class));
                        prefsEditor.putBoolean("NzRLgfEv0c", true).apply();
                    }
                } else if (extraIntent.getAction().equals("action_widget_clipboard_button_plus")) {
                    // The timer buttons work only while the blocker is on; when it is off, a tap
                    // only leads to the final redraw.
                    if (prefs.getBoolean("NzRLgfEv0c", false)) {
                        // The level is capped at 5: from 3 a tap stores 4 and shows 6 / hour,
                        // while at 5 nothing is written or sent.
                        if (prefs.getInt("gjkQGUzbBt", 3) < 5) {
                            prefsEditor.putInt("gjkQGUzbBt",
                                    prefs.getInt("gjkQGUzbBt", 3) + 1).apply();
                            updateTimerText(context);
                            // The time-change broadcast is sent only when
                            // AdManager.clipboardWhitelistRunning is set. setPackage limits delivery to
                            // this app's own receivers.
                            if (AdManager.clipboardWhitelistRunning) {
                                Intent increaseTime = new Intent("action_change_clipboard_blocking_time");
                                increaseTime.setPackage(context.getPackageName());
                                context.sendBroadcast(increaseTime);
                            }
                        }
                    }
                } else if (extraIntent.getAction().equals("action_widget_clipboard_button_minus")) {
                    if (prefs.getBoolean("NzRLgfEv0c", false)) {
                        // The level cannot go below 1: from 2 a tap stores 1 and shows 5 /
                        // seconds, and at 1 the tap is ignored.
                        if (prefs.getInt("gjkQGUzbBt", 3) > 1) {
                            prefsEditor.putInt("gjkQGUzbBt",
                                    prefs.getInt("gjkQGUzbBt", 3) - 1).apply();
                            updateTimerText(context);
                            if (AdManager.clipboardWhitelistRunning) {
                                // This is the same app-only broadcast as in the plus branch, and
                                // it carries no extras, so the new level is found only in prefs.
                                Intent decreaseTime = new Intent("action_change_clipboard_blocking_time");
                                decreaseTime.setPackage(context.getPackageName());
                                context.sendBroadcast(decreaseTime);
                            }
                        }
                    }
                }
            }
        }
        // Every broadcast ends here, so all taps and system widget actions lead to a redraw;
        // super.onReceive then passes standard widget actions such as APPWIDGET_UPDATE on to
        // onUpdate.
        pushUpdate(context);
        super.onReceive(context, extraIntent);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {
        // Binds first so the ids the system passes get the current style and label.
        bindViews(context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                                Bundle newOptions) {
        // A resize or other options change redraws all instances; newOptions is not read.
        pushUpdate(context);
    }
}
