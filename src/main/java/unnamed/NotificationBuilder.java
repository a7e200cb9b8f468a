/*
 * Extends NotificationCompat.Builder, but most values are kept in public fields and applied only
 * in build(). Callers set contentTitle, contentText, contentIntent, priority, color, style and
 * notification.icon directly. build() copies each one into the parent builder and then builds.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder under the name NotificationHelper uses: the fields it sets go into
 * the builder when build() runs.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public int color;
    public NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /**
     * Text of 5120 characters or fewer, or null, comes back unchanged. Longer text is cut, so 6000
     * characters give the first 5120.
     */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /**
     * This overload only stores the style. Because the parameter type differs, it does not replace
     * the parent's setStyle.
     */
    public NotificationBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public Notification build() {
        // The small icon is read from the icon field of this placeholder Notification, not from a
        // builder setter.
        setSmallIcon(notification.icon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        // Fields that were never set go in as 0.
        setPriority(priority);
        setColor(color);
        if (style != null) {
            // toCompatStyle() returns a NotificationCompat.Style, so this calls the parent's
            // setStyle, not the overload above.
            setStyle(style.toCompatStyle());
        }
        return super.build();
    }
}
