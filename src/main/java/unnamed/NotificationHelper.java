/*
 * Builds and posts the app's notifications and a short-lived on-screen alert icon. Each instance
 * holds the Context, the NotificationManager and a private SharedPreferences file whose flags and
 * colour components decide sound and lights for the camera, microphone and location channels.
 * showNotification and showFirewallNotification create a channel, fill a NotificationBuilder, link
 * a NotificationStyle, and post through NotificationPoster only when the notification permission
 * check passes. buildNotification maps a channel id to a target activity and channel name, picks a
 * ring or light channel variant on API 26+, and returns the Notification that postNotification
 * hands straight to NotificationManager.
 */
package unnamed;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.ClipboardActivity;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.ui.activities.LocationActivity;
import quavotro.antispy.ui.activities.MicActivity;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;
    public final SharedPreferences preferences;

    {
        new AdManager(22);
    }

    public NotificationHelper(Context context) {
        this.context = context;
        // getSystemService can return null, so every use of notificationManager below checks it
        // first.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every ring flag, light flag and colour component that buildNotification reads comes from
        // this private file.
        this.preferences = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
    }

    /**
     * Posts one auto-cancelling notification that opens targetIntent. notificationId also serves
     * as the PendingIntent request code, so different ids keep separate pending intents rather
     * than overwriting each other.
     */
    public final void showNotification(String channelId, String channelName, int notificationId, int iconResId, String title, String text, Intent targetIntent) {
        // Channels exist only from API 26. Creating a channel id that already exists does not
        // reset its importance, sound or lights.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // FLAG_IMMUTABLE gives the explicit mutability that API 31+ requires for every
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.notification.icon = iconResId;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
        builder.contentIntent = pendingIntent;
        builder.setAutoCancel(true);
        builder.priority = 0;

        // Here the style's content is a single CharSequence, while the style built with 1 in
        // showFirewallNotification holds a list.
        NotificationStyle style = new NotificationStyle(0);
        // Links the style and builder both ways. The check skips re-linking when the style already
        // belongs to this builder.
        if (style.builder != builder) {
            style.builder = builder;
            builder.setStyle(style);
        }

        style.content = NotificationBuilder.limitCharSequenceLength(text);

        Notification notif = null;
        // The notification is built through the style's builder reference. If that link is
        // missing, notif stays null and nothing is posted.
        if (style.builder != null) {
            notif = ((NotificationBuilder) style.builder).build();
        }

        // 0 is the value of PackageManager.PERMISSION_GRANTED. Without POST_NOTIFICATIONS the
        // built notification is dropped without any error.
        if (notif != null && ServiceUtils.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == 0) {
            new NotificationPoster(context).notify(notificationId, notif);
        }
    }

    /**
     * Works like showNotification, but on the fixed firewall channel with the upload icon and a
     * list style holding one entry per non-null string of lines. lines must be non-null because it
     * is iterated directly.
     */
    public final void showFirewallNotification(String channelName, int notificationId, String title, String text, List<String> lines, Intent targetIntent) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("firewall_notification_id", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(context, "firewall_notification_id");
        builder.notification.icon = R.drawable.upload;
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(text);
        builder.contentIntent = pendingIntent;
        builder.setAutoCancel(true);
        builder.priority = 0;

        NotificationStyle style = new NotificationStyle(1);
        // The content must be a list before the loop below, which casts it to ArrayList and
        // appends to it.
        style.content = new ArrayList();
        if (style.builder != builder) {
            style.builder = builder;
            builder.setStyle(style);
        }

        Iterator iter = lines.iterator();
        while (iter.hasNext()) {
            String line = (String) iter.next();
            ArrayList textLines = (ArrayList) style.content;
            // Null entries are skipped, so the number of shown lines can be smaller than
            // lines.size().
            if (line != null) {
                textLines.add(NotificationBuilder.limitCharSequenceLength(line));
            }
        }

        Notification notif = null;
        if (style.builder != null) {
            notif = ((NotificationBuilder) style.builder).build();
        }

        if (notif != null && ServiceUtils.checkPermission(context, Manifest.permission.POST_NOTIFICATIONS) == 0) {
            new NotificationPoster(context).notify(notificationId, notif);
        }
    }

    /**
     * The "alert icon" option of the monitors: the icon floats over the screen for 5 s, when the
     * overlay permission is there.
     */
    public final void showAlertIcon(int icon) {
        // Without overlay permission, addView would be refused, so the method returns without
        // showing anything.
        if (!android.provider.Settings.canDrawOverlays(context)) return;
        android.view.WindowManager windowManager = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        android.widget.ImageView view = new android.widget.ImageView(context);
        view.setImageResource(icon);
        // A 96×96 pixel overlay that can neither take focus nor receive touches, so input still
        // reaches whatever is underneath. TYPE_APPLICATION_OVERLAY requires API 26+.
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(96, 96,
                android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                android.graphics.PixelFormat.TRANSLUCENT);
        // Places the icon in the top corner on the end side, which is the right side in
        // left-to-right layouts.
        params.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
        try {
            windowManager.addView(view, params);
            // Removal is scheduled on the main looper 5000 ms later. If addView throws, this line
            // is skipped, so no removal is queued for a view that was never added.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> windowManager.removeView(view), 5000);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Builds through buildNotification and posts directly via NotificationManager rather than
     * NotificationPoster; when the manager is null, nothing is posted.
     */
    public final void postNotification(String title, int icon, int notificationId, String sId, boolean ringEnabled, boolean lightEnabled) {
        if (notificationManager != null) {
            notificationManager.notify(notificationId, buildNotification(icon, title, sId, ringEnabled, lightEnabled));
        }
    }

    /**
     * Builds a guard notification for sId with a fixed "click for more" text, the given icon and a
     * black accent colour. For example, camera with ringEnabled true, the stored camera ring flag
     * true and lightEnabled false yields channel camera_notification_idRing at default importance
     * with an alarm-usage sound. Without either option, the channel is the plain sId at low
     * importance.
     */
    public final Notification buildNotification(int icon, String title, String sId, boolean ringEnabled, boolean lightEnabled) {
        String notChannel = sId;
        Intent intent = null;
        // For an sId outside the six known ones, intent stays null and the channel name is a
        // single space.
        String chanName = " ";

        if (sId.equals("camera_notification_id")) {
            intent = new Intent(context, CamActivity.class);
            chanName = context.getString(R.string.camguard);
        }
        else if (sId.equals("microphone_notification_id")) {
            intent = new Intent(context, MicActivity.class);
            chanName = context.getString(R.string.micguard);
        }
        else if (sId.equals("location_notification_id")) {
            intent = new Intent(context, LocationActivity.class);
            chanName = context.getString(R.string.location_guard);
        }
        else if (sId.equals("screenshot_notification_id")) {
            intent = new Intent(context, ScreenshotBlockActivity.class);
            chanName = context.getString(R.string.screen_guard);
        }
        else if (sId.equals("firewall_notification_id")) {
            intent = new Intent(context, FirewallActivity.class);
            chanName = context.getString(R.string.firewall);
        }
        else if (sId.equals("clipboard_notification_id")) {
            intent = new Intent(context, ClipboardActivity.class);
            chanName = context.getString(R.string.clipboard_guard);
        }

        // Request code 0 is shared by all targets, which still gives distinct PendingIntents
        // because the Intent's component counts when intents are matched.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationChannel chan = null;
        SharedPreferences pref = preferences;

        // On API 26+ sound and lights come from the channel, so the channel variant chosen here
        // decides them.
        if (Build.VERSION.SDK_INT >= 26) {
            notChannel = sId;
            chan = new NotificationChannel(sId, chanName, NotificationManager.IMPORTANCE_LOW);

            if (sId.equals("camera_notification_id")) {
                // Each option needs both the caller's flag and the stored preference. When never
                // saved, the ring preference defaults to off and the light preference to on.
                if (ringEnabled && pref.getBoolean("DKjunVcvoD", false)
                        && lightEnabled && pref.getBoolean("dmOLE9mRbS", true)) {
                    // Each combination gets its own channel id because an app cannot change a
                    // channel's sound or lights after creating it. Changing the options therefore
                    // moves notifications to a different channel.
                    notChannel = "camera_notification_idRingAndLight";
                    chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_DEFAULT);
                    // The sound URI combines the package name with a fixed numeric resource id and
                    // is played with alarm usage.
                    chan.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());

                    chan.enableLights(true);
                    // Color.argb takes alpha, red, green and blue, each from 0 to 255. With
                    // nothing saved, the camera light is argb(255, 213, 0, 0).
                    chan.setLightColor(Color.argb(
                            pref.getInt("UdakolW9Rb", 255),
                            pref.getInt("NLDDYd4qtb", 213),
                            pref.getInt("omg1UcfC5Q", 0),
                            pref.getInt("hYZuwvrFXM", 0)));
                }
                else if (ringEnabled && pref.getBoolean("DKjunVcvoD", false)) {
                    notChannel = "camera_notification_idRing";
                    chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_DEFAULT);
                    chan.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
                }
                else if (lightEnabled && pref.getBoolean("dmOLE9mRbS", true)) {
                    notChannel = "camera_notification_idLight";
                    // Light-only variants stay at low importance; every variant that has a sound
                    // uses default importance.
                    chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_LOW);
                    chan.enableLights(true);
                    chan.setLightColor(Color.argb(
                            pref.getInt("UdakolW9Rb", 255),
                            pref.getInt("NLDDYd4qtb", 213),
                            pref.getInt("omg1UcfC5Q", 0),
                            pref.getInt("hYZuwvrFXM", 0)));
                }
            }
            else if (sId.equals("microphone_notification_id")) {
                if (ringEnabled && pref.getBoolean("mDUxSPVMVB", false)
                    && lightEnabled && pref.getBoolean("fnAIKEhivi", true)) {
                    notChannel = "microphone_notification_idRingAndLight";
                    chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_DEFAULT);
                    chan.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());

                    chan.enableLights(true);
                    // With nothing saved, the microphone light is argb(255, 41, 98, 255).
                    chan.setLightColor(Color.argb(
                            pref.getInt("9XNFAxRdwb", 255),
                            pref.getInt("4x6gB0gE9b", 41),
                            pref.getInt("ScHucv39Bl", 98),
                            pref.getInt("JrCV63cu81", 255)));
                }
                else if (ringEnabled && pref.getBoolean("mDUxSPVMVB", false)) {
                    notChannel = "microphone_notification_idRing";
                    chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_DEFAULT);
                    chan.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
                }
                else if (lightEnabled && pref.getBoolean("fnAIKEhivi", true)) {
                    notChannel = "microphone_notification_idLight";
                    chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_LOW);
                    chan.enableLights(true);
                    chan.setLightColor(Color.argb(
                            pref.getInt("9XNFAxRdwb", 255),
                            pref.getInt("4x6gB0gE9b", 41),
                            pref.getInt("ScHucv39Bl", 98),
                            pref.getInt("JrCV63cu81", 255)));
                }
            }
             else if (sId.equals("location_notification_id")) {
                 if (ringEnabled && pref.getBoolean("4O1WUUuntb", false)
                     && lightEnabled && pref.getBoolean("DOF6h6wKuX", true)) {
                     notChannel = "location_notification_idRingAndLight";
                     chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_DEFAULT);
                     chan.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());

                     chan.enableLights(true);
                     // With nothing saved, the location light is argb(255, 118, 255, 3).
                     chan.setLightColor(Color.argb(
                             pref.getInt("6hHbfuIwXn", 255),
                             pref.getInt("10gOFflPNy", 118),
                             pref.getInt("TLZ2PyYoTI", 255),
                             pref.getInt("PVa5P4rdCu", 3)));
                 }
                 else if (ringEnabled && pref.getBoolean("4O1WUUuntb", false)) {
                     notChannel = "location_notification_idRing";
                     chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_DEFAULT);
                     chan.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
                 }
                 else if (lightEnabled && pref.getBoolean("DOF6h6wKuX", true)) {
                     notChannel = "location_notification_idLight";
                     chan = new NotificationChannel(notChannel, chanName, NotificationManager.IMPORTANCE_LOW);
                     chan.enableLights(true);
                     chan.setLightColor(Color.argb(
                             pref.getInt("6hHbfuIwXn", 255),
                             pref.getInt("10gOFflPNy", 118),
                             pref.getInt("TLZ2PyYoTI", 255),
                             pref.getInt("PVa5P4rdCu", 3)));
                 }
             }

            // Also registers the plain sId channel for screenshot, firewall, clipboard or unknown
            // ids, since no variant replaces it for those.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(chan);
            }
        } else {
            // Below API 26 the builder gets an empty channel id, because channels play no part on
            // those versions.
            notChannel = "";
        }

        NotificationBuilder builder = new NotificationBuilder(context, notChannel);
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        builder.contentText = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.click_for_more));
        builder.notification.icon = icon;
        // -16777216 equals 0xFF000000, opaque black as an ARGB int.
        builder.color = -16777216;
        builder.contentIntent = pi;

        // These builder settings repeat the channel choices for versions below API 26, which
        // ignore channels. They use the same preference keys and defaults as the channel selection
        // above.
        if (sId.equals("camera_notification_id")) {
            if (ringEnabled && pref.getBoolean("DKjunVcvoD", false)) {
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"));
            }
            if (lightEnabled && pref.getBoolean("dmOLE9mRbS", true)) {
                // Each LED cycle is 500 ms on and 1 ms off.
                builder.setLights(Color.argb(
                        pref.getInt("UdakolW9Rb", 255),
                        pref.getInt("NLDDYd4qtb", 213),
                        pref.getInt("omg1UcfC5Q", 0),
                        pref.getInt("hYZuwvrFXM", 0)), 500, 1);
            }
        }
        else if (sId.equals("microphone_notification_id")) {
            if (ringEnabled && pref.getBoolean("mDUxSPVMVB", false)) {
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"));
            }
            if (lightEnabled && pref.getBoolean("fnAIKEhivi", true)) {
                builder.setLights(Color.argb(
                        pref.getInt("9XNFAxRdwb", 255),
                        pref.getInt("4x6gB0gE9b", 41),
                        pref.getInt("ScHucv39Bl", 98),
                        pref.getInt("JrCV63cu81", 255)), 500, 1);
            }
        }
        else if (sId.equals("location_notification_id")) {
            if (ringEnabled && pref.getBoolean("4O1WUUuntb", false)) {
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755008"));
            }
            if (lightEnabled && pref.getBoolean("DOF6h6wKuX", true)) {
                builder.setLights(Color.argb(
                        pref.getInt("6hHbfuIwXn", 255),
                        pref.getInt("10gOFflPNy", 118),
                        pref.getInt("TLZ2PyYoTI", 255),
                        pref.getInt("PVa5P4rdCu", 3)), 500, 1);
            }
        }

        return builder.build();
    }
}
