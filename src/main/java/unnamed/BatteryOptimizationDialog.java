package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import quavotro.antispy.R;

/**
 * Asks the user to exempt the app from battery optimisation; OK opens that setting. Either answer
 * is stored, so the dialog is shown once.
 */
public final class BatteryOptimizationDialog {
    public final Activity activity;

    public BatteryOptimizationDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.battery_optimization)
                .setMessage(R.string.battery_optimization_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    answered();
                    activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answered())
                .show();
    }

    public void answered() {
        activity.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE).edit().putBoolean("sD4fhgJuRui", true).apply();
    }
}
