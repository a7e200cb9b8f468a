package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

/**
 * The location monitor (API 24+). When satellite positioning starts, the app in front is taken to
 * be the one asking for the location: unless it is this app, the alert options of preferences
 * "31VBhR66hv" are applied (vibrate y7hfDjdEXL, message nKZzmwtQ2i with ring and LED through
 * NotificationHelper; the alert icon hYq5kL2tMp of "gsdmqUfRe2") and a location event naming it
 * is stored. A refused registration (no fine location) stops the guard through the callback.
 */
public final class ProcessingContext extends GnssStatus.Callback {
    public final Context context;
    public final JsContext checker;
    public final SharedPreferences prefs;
    public StopCallback callback;

    public ProcessingContext(Context context) {
        this.context = context;
        this.checker = new JsContext(context);
        this.prefs = context.getSharedPreferences("31VBhR66hv", 0);
    }

    @SuppressLint("MissingPermission")
    public final void startMonitoring(StopCallback stopCallback) {
        this.callback = stopCallback;
        try {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .registerGnssStatusCallback(this, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            stopCallback.stopFromCallback();
        }
    }

    public final void stopMonitoring() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).unregisterGnssStatusCallback(this);
    }

    @Override
    public final void onStarted() {
        String app = checker.getUserId();
        if (app.isEmpty() || app.equals(context.getPackageName())) {
            return;
        }
        if (prefs.getBoolean("y7hfDjdEXL", true)) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
                    .vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        if (prefs.getBoolean("nKZzmwtQ2i", false)) {
            new NotificationHelper(context).postNotification(context.getString(R.string.location_used_by, app),
                    R.drawable.map_marker_red, 37929, "location_notification_id", true, true);
        }
        if (context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).getBoolean("hYq5kL2tMp", true)) {
            new NotificationHelper(context).showAlertIcon(R.drawable.map_marker_red);
        }
        new Thread(new DispatchRunnable(10, new LocationInsertTask(DBManager.getDatabase(context), context, checker))).start();
    }
}
