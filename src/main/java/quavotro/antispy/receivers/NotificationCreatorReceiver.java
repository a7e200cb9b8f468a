/*
 * Builds and posts one notification when a broadcast with the trial action arrives, and ignores
 * any other action. On Android 8 and later the channel is created first. A pending intent to
 * MainActivity is then attached, so a tap opens the app and auto-cancel clears the notification.
 */
package quavotro.antispy.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.MainActivity;

/**
 * Fired by the alarm that a paywall sets after a purchase update: tells the user that the trial
 * ends soon. Tapping the notification opens the app.
 */
public class NotificationCreatorReceiver extends BroadcastReceiver {
    /**
     * Also used as the notification tag; with id 1, each post replaces the previous trial notice
     * rather than adding a second one.
     */
    public static final String CHANNEL = "trial_channel";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"action_create_trial_notification".equals(intent.getAction())) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on; creating an existing channel id again adds no second
        // channel, so this runs safely on every broadcast.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.trial_ending_title),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        manager.notify(CHANNEL, 1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.upgrade)
                .setContentTitle(context.getString(R.string.trial_ending_title))
                .setContentText(context.getString(R.string.trial_ending_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
