/*
 * Wraps NotificationManagerCompat to post a notification under an id.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * NotificationManagerCompat under the name NotificationHelper uses.
 */
public final class NotificationPoster {
    public final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    public void notify(int id, Notification notification) {
        // Posting again with the same id replaces the notification already shown under it.
        manager.notify(id, notification);
    }
}
