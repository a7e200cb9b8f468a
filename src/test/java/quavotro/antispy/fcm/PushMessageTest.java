/*
 * Drives the push-message service in Robolectric with hand-built data maps, then checks the
 * notifications it posts through the shadow NotificationManager. The first test sends one
 * notification-type message carrying a Base64 PNG and one message-type message with no picture. It
 * matches the two posted notifications by title and follows the tap intent into the message
 * screen. The second test sends messages that each lack something the service needs, and expects
 * nothing to be posted.
 */
package quavotro.antispy.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavotro.antispy.R;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a data-only message from alternating key and value arguments, so message("title",
     * "A", "action", "open") gives a two-entry map; an odd count throws on the last key because
     * pairs[i + 1] runs past the end.
     */
    private static RemoteMessage message(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /**
     * Reads every notification the shadow manager recorded for the test application, whichever
     * call posted it.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void twoMessagesGiveTwoNotificationsAndATapOpensTheMessageScreen() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 300 by 200 bitmap compressed to PNG gives real image bytes for the pic field, and the
        // first notification is then expected to carry a large icon while the second, sent without
        // pic, has none.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        service.onMessageReceived(message("title", "Sale", "message", "Half price today", "data_type", "notification",
                "action", "open", "pic", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), "isRing", "true"));
        service.onMessageReceived(message("title", "Hello", "message", "Thanks for using the app", "data_type", "message",
                "action", "open"));

        List<Notification> notifications = posted();
        assertEquals(2, notifications.size());
        // The posted list is not assumed to follow send order, so the Sale notification is picked
        // by its title and the other one is whichever entry remains.
        Notification first = notifications.get(0).extras.getString(Notification.EXTRA_TITLE).equals("Sale")
                ? notifications.get(0) : notifications.get(1);
        assertEquals("Half price today", first.extras.getString(Notification.EXTRA_TEXT));
        Notification second = first == notifications.get(0) ? notifications.get(1) : notifications.get(0);
        assertEquals("Thanks for using the app", second.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(first.getLargeIcon());
        assertNull(second.getLargeIcon());

        // The intent saved in the first notification's PendingIntent becomes the activity's start
        // intent, which checks that a tap carries the title and text through to the message
        // screen.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        NotificationMessagesActivity screen = Robolectric.buildActivity(NotificationMessagesActivity.class, tap).setup().get();
        assertEquals("Sale", ((TextView) screen.findViewById(R.id.tv_notificationmessage_title)).getText().toString());
        assertEquals("Half price today", ((TextView) screen.findViewById(R.id.tv_notificationmessage_message)).getText().toString());
    }

    @Test
    public void aMessageWithoutTypeOrActionGivesNoNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Each of the three messages misses one requirement: no data_type, no action, or a
        // data_type other than notification or message.
        service.onMessageReceived(message("title", "A", "message", "no type", "action", "open"));
        service.onMessageReceived(message("title", "B", "message", "no action", "data_type", "message"));
        service.onMessageReceived(message("title", "C", "message", "unknown type", "data_type", "other", "action", "open"));
        assertEquals(0, posted().size());
    }
}
