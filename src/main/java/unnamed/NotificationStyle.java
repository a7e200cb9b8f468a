package unnamed;

import androidx.core.app.NotificationCompat;

import java.util.List;

/**
 * A notification's expanded style by kind: 0 the big text in content, 1 the lines of content
 * (NotificationCompat.BigTextStyle and InboxStyle).
 */
public final class NotificationStyle {
    public final int kind;
    public Object builder;
    public Object content;

    public NotificationStyle(int kind) {
        this.kind = kind;
    }

    public NotificationCompat.Style toCompatStyle() {
        if (kind == 0) {
            return new NotificationCompat.BigTextStyle().bigText((CharSequence) content);
        }
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        for (Object line : (List) content) {
            inbox.addLine((CharSequence) line);
        }
        return inbox;
    }
}
