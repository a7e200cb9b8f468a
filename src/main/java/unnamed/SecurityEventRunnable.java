/*
 * Posts the security events notification from four counts and then resolves the worker's future.
 * When the counts sum above zero, it creates the channel on API 26 and later, builds a
 * PendingIntent to SelectEventActivity, and posts one auto-cancelling notification under a fixed
 * id. Otherwise it posts nothing. completer.set runs in both cases, so the worker finishes with
 * success every time.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.SelectEventActivity;
import quavotro.antispy.workers.SecurityEventWorker;

/**
 * The daily summary, on the main thread: when any firewall log or camera, microphone or location
 * event is unread, one notification gives the four counts and opens the events menu. Then the
 * worker's future completes with success.
 */
public final class SecurityEventRunnable implements Runnable {
    public static final String CHANNEL_ID = "security_events";
    /**
     * A fixed id makes each new summary replace the previous one rather than stack beside it.
     */
    public static final int NOTIFICATION_ID = 1717;

    public final SecurityEventWorker worker;
    public final ResolvableFuture completer;
    public final int firewall;
    public final int camera;
    public final int microphone;
    public final int location;

    public SecurityEventRunnable(SecurityEventWorker worker, ResolvableFuture completer, int firewall, int camera,
            int microphone, int location) {
        this.worker = worker;
        this.completer = completer;
        this.firewall = firewall;
        this.camera = camera;
        this.microphone = microphone;
        this.location = location;
    }

    @Override
    public void run() {
        // For example, counts 3, 0, 1, 0 sum to 4 and post one notification, while all zeros post
        // none.
        if (firewall + camera + microphone + location > 0) {
            Context context = worker.getApplicationContext();
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; creating a channel whose id already exists does not
            // reset the user's settings for it.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.security_events_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // FLAG_IMMUTABLE satisfies the mutability rule for newer targets; FLAG_UPDATE_CURRENT
            // refreshes an existing intent with request code 0.
            PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, SelectEventActivity.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.firewall_white)
                    .setContentTitle(context.getString(R.string.security_events))
                    .setContentText(context.getString(R.string.security_events_summary, firewall, camera, microphone, location))
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build());
        }
        // Placed outside the if, so the future resolves with success even when no notification was
        // posted.
        completer.set(ListenableWorker.Result.success());
    }
}
