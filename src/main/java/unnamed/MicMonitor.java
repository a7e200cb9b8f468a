/*
 * Listens to the device's recording-configuration callbacks and turns each change from no active
 * recording to some into one alert. startListening registers the callback only when the
 * record-audio permission is granted. Each alert resolves the app in front to a label and always
 * posts a notification. It adds a toast, overlay icon and vibration as stored flags say, and
 * stores the event on a background thread.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Vibrator;
import android.widget.Toast;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

import java.util.List;

/**
 * The microphone monitor of CheckMicService: when another app starts recording it alerts as the
 * options say (notification, message, vibration) and stores a microphone event naming the app in
 * front (DispatchRunnable case 11).
 */
public final class MicMonitor extends AudioManager.AudioRecordingCallback {
    public final Context context;
    public final AudioManager audioManager;
    public final DBManager dbManager;
    public final JsContext jsContext;
    public final NotificationHelper notifier;
    public MicStateListener listener;
    public boolean recording;

    public MicMonitor(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.dbManager = DBManager.getDatabase(context);
        this.jsContext = new JsContext(context);
        this.notifier = new NotificationHelper(context);
    }

    public void startListening(MicStateListener listener) {
        this.listener = listener;
        if (ServiceUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            listener.stopMicMonitoring();
            return;
        }
        audioManager.registerAudioRecordingCallback(this, null);
    }

    public void stopListening() {
        audioManager.unregisterAudioRecordingCallback(this);
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        // Edge-triggered: configs [A] then [A, B] give one alert, since recording is already true.
        // Only an empty or null list resets it, so the next recording alerts again.
        boolean now = configs != null && !configs.isEmpty();
        if (now && !recording) {
            alert();
        }
        recording = now;
    }

    public void alert() {
        String packageName = jsContext.getUserId();
        // A null package keeps "?", because the lookup below throws and is caught. A failed lookup
        // for a known package keeps the package name.
        String label = packageName == null ? "?" : packageName;
        try {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception ignored) {
        }
        SharedPreferences prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        String text = context.getString(R.string.microphone_used_by, label);
        notifier.postNotification(text, R.drawable.microphone_red, 45044, "microphone_notification_id", true, true);
        // The toast, icon and vibration flags use the same keys MicCheckListener's switches write;
        // the toast defaults off, the other two on.
        if (prefs.getBoolean("0P8R9Lxx1P", false)) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
        if (context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).getBoolean("vRw3nF7sJd", true)) {
            notifier.showAlertIcon(R.drawable.microphone_red);
        }
        if (prefs.getBoolean("S9mZJeP7jd", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The pattern waits 0 ms, then gives three 200 ms pulses with 100 ms gaps; -1 plays it
            // once.
            if (vibrator != null) vibrator.vibrate(new long[]{0L, 200L, 100L, 200L, 100L, 200L}, -1);
        }
        // A new thread does the database write, off the callback's thread.
        new Thread(new DispatchRunnable(11, this)).start();
    }
}
