/*
 * Turns a "gps" test location provider on and off through LocationManager and checks whether this
 * app holds the mock-location app-op. Enabling and disabling are guarded by providerEnabled, so
 * repeated calls in the same state do nothing. Enabling posts a SwitchRunnable to a main-thread
 * Handler. Disabling clears that handler and tears down the provider.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import quavotro.antispy.R;

public final class MockLocationManager {
    public final LocationManager locationManager;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler;
    public final FirewallConfig lock;
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * Becomes true after enableMockProvider runs, whether or not its steps succeeded. Only
     * disableMockProvider sets it back to false.
     */
    public boolean providerEnabled;

    public MockLocationManager(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.lock = new FirewallConfig(7);
        this.providerEnabled = false;
        this.context = context;
        this.preferences = context.getSharedPreferences("31VBhR66hv", 0);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns true only when the op mode is 0, which is AppOpsManager.MODE_ALLOWED. Any other
     * mode, or an exception on older APIs, gives false.
     */
    public final boolean isMockLocationAllowed() {
        final Context context = this.context;
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // From API 29 the non-throwing check is used, so no try block is needed on this path.
        if (Build.VERSION.SDK_INT >= 29) {
            return appOpsManager.unsafeCheckOpNoThrow("android:mock_location", context.getApplicationInfo().uid, context.getPackageName()) == 0;
        }
        // checkOp can throw when the op is denied. The catch turns that into a false result.
        try {
            if (appOpsManager.checkOp("android:mock_location", context.getApplicationInfo().uid, context.getPackageName()) == 0) {
                return true;
            }
        } catch (final Exception exception) {
            // null statement
        }
        return false;
    }

    public final void enableMockProvider(final MockLocationCallback mockGeohashCallback) {
        final LocationManager locationManager = this.locationManager;
        if (!this.providerEnabled) {
            try {
                // Clears any leftover "gps" test provider so the add below starts from a known
                // state. It fails quietly when none exists.
                locationManager.removeTestProvider("gps");
            } catch (final Exception exception) {
                // null statement
            }
            try {
                final int i = Build.VERSION.SDK_INT;
                final LocationManager locationManager2 = this.locationManager;
                if (i >= 31) {
                    locationManager2.addTestProvider("gps", false, false, false, false, false, false, false, 1, 1);
                } else {
                    locationManager2.addTestProvider("gps", false, false, false, false, false, false, false, 1, 1);
                }
                // Each step sits in its own try, so a failure here does not stop the runnable from
                // being posted.
                locationManager.setTestProviderEnabled("gps", true);
            } catch (final Exception exception2) {
                // null statement
            }
            try {
                // If posting throws, the user sees the locationfail toast instead. The flag is
                // still set below.
                this.handler.post(new SwitchRunnable(this, mockGeohashCallback, 5, false));
            } catch (final Exception exception) {
                final Context context = this.context;
                Toast.makeText(context, context.getResources().getString(R.string.locationfail), 0).show();
            }
            this.providerEnabled = true;
        }
    }

    public final void disableMockProvider() {
        if (this.providerEnabled) {
            try {
                // Passing null drops every pending runnable and message on this handler, including
                // the one posted by enableMockProvider.
                this.handler.removeCallbacksAndMessages(null);
            } catch (final Exception exception) {
                // null statement
            }
            final LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                try {
                    // The provider is disabled before it is removed. Each step swallows its own
                    // failure so that the flag is always reset at the end.
                    locationManager.setTestProviderEnabled("gps", false);
                } catch (final Exception exception2) {
                    // null statement
                }
            }
            if (locationManager != null) {
                try {
                    locationManager.removeTestProvider("gps");
                } catch (final Exception exception3) {
                    // null statement
                }
            }
            this.providerEnabled = false;
        }
    }
}
