/*
 * Builds and posts one notification per call. On API 26 and up it first creates a channel named
 * after the tag, then wraps an intent for the message screen in a PendingIntent and applies the
 * optional image, sound, vibration and light. Each call takes a fresh id from a counter that all
 * instances share, so a new notification never replaces an earlier one.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import quavotro.antispy.R;
import quavotro.antispy.fcm.NotificationMessagesActivity;

/**
 * Posts a pushed message as a notification. Tapping it opens the message screen with the title
 * and message; the tag names the kind of message, the action and link go along as extras.
 */
public final class PushNotifier {
    /**
     * Static, so all instances share it; it starts at 1000 and grows by one per show call.
     */
    public static int nextId = 1000;
    public final Context context;

    public PushNotifier(Context context) {
        this.context = context;
    }

    public final void show(String title, String message, String tag, boolean isRing, boolean isVibrate, boolean isLED,
                           int ledColor, Bitmap image, String action, String link) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists leaves its importance as it is, so
            // repeating this on every call is harmless.
            manager.createNotificationChannel(new NotificationChannel(tag, tag, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is also the PendingIntent request code, so each notification gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT cannot overwrite another one's extras.
        int id = nextId++;
        Intent intent = new Intent(context, NotificationMessagesActivity.class);
        intent.setAction(action);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("link", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, tag)
                .setSmallIcon(R.drawable.upgrade)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (image != null) {
            builder.setLargeIcon(image);
        }
        if (isRing) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (isVibrate) {
            // Pattern in milliseconds: wait 0, vibrate 300, pause 200, vibrate 300.
            builder.setVibrate(new long[]{0, 300, 200, 300});
        }
        if (isLED) {
            // The LED is on for 1000 ms and off for 1000 ms.
            builder.setLights(ledColor, 1000, 1000);
        }
        // Posted under the pair of tag and id, so cancelling it needs both.
        manager.notify(tag, id, builder.build());
    }
}
