/*
 * Turns an incoming push message's data payload into a local notification. Each field is read in
 * its own try block, so a missing or unconvertible key leaves only that field at its default
 * (null, false or 0) and the rest are still read. An optional picture arrives as Base64 text and
 * is decoded to a bitmap, then scaled to 100 by 100 pixels. The payload's data_type then chooses
 * which tag string is handed to PushNotifier. Any other data_type, or a missing data_type or
 * action, shows nothing.
 */
package quavotro.antispy.fcm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessagingService;

import quavotro.antispy.managers.ContextManager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConstantsHolder;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.PushNotifier;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final ConstantsHolder messageGateOne = new ConstantsHolder(20);
    public final ConstantsHolder messageGateTwo = new ConstantsHolder(21);

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // Only messages that carry a data payload are handled
        if (!remoteMessage.getData().isEmpty()) {

            // The JSONObject is built from a string map, so every value is a string; getBoolean
            // and getInt still accept text such as "true" or "7" and throw only when the text
            // cannot be converted.
            JSONObject data = new JSONObject(remoteMessage.getData());
            String title = null;
            String message = null;
            String pic = null;
            boolean isRing = false;
            boolean isVibrate = false;
            boolean isLED = false;
            int LEDColor = 0;
            String link = null;
            String dataType = null;
            String action = null;
            byte[] decoded = null;
            Bitmap image = null;

            try {
                title = data.getString("title");
            } catch (JSONException ignored) {
            }

            try {
                message = data.getString("message");
            } catch (JSONException ignored) {
            }

            try {
                pic = data.getString("pic");
            } catch (JSONException ignored) {
            }

            try {
                isRing = data.getBoolean("isRing");
            } catch (JSONException ignored) {
            }

            try {
                isVibrate = data.getBoolean("isVibrate");
            } catch (JSONException ignored) {
            }

            try {
                isLED = data.getBoolean("isLED");
            } catch (JSONException ignored) {
            }

            try {
                LEDColor = data.getInt("LEDColor");
            } catch (JSONException ignored) {
            }

            try {
                link = data.getString("link");
            } catch (JSONException ignored) {
            }

            messageGateOne.getClass();

            try {
                // Any exception while decoding is swallowed and leaves decoded null, so the
                // notification is then shown without an image.
                decoded = Base64.decode(pic, Base64.DEFAULT);
            } catch (Exception ignored) {
            }

            messageGateTwo.getClass();

            if (decoded != null) {
                // decodeByteArray returns null when the bytes are not an image it can read, which
                // the null check that follows relies on.
                image = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            }

            if (image != null) {
                // The true flag asks for filtered scaling; a 400 by 200 picture also becomes 100
                // by 100, so the aspect ratio is not kept.
                image = Bitmap.createScaledBitmap(image, 100, 100, true);
            }

            try {
                // Both keys are read inside the same try, so a payload that lacks either data_type
                // or action shows no notification at all.
                dataType = data.getString("data_type");
                action = data.getString("action");
                if ("notification".equals(dataType)) {

                    // The two branches differ only in the tag they pass: notification_activity_tag
                    // here and message_activity_tag in the next branch.
                    PushNotifier fcmCallback = new PushNotifier(ContextManager.instance.getApplicationContext());

                    fcmCallback.show(title, message, "notification_activity_tag", isRing,
                            isVibrate, isLED, LEDColor, image, action, link);

                } else if ("message".equals(dataType)) {

                    PushNotifier fcmCallback = new PushNotifier(ContextManager.instance.getApplicationContext());

                    fcmCallback.show(title, message, "message_activity_tag", isRing, isVibrate,
                            isLED, LEDColor, image, action, link);

                }
            } catch (JSONException ignored) {
            }
        }
    }
}
