/*
 * Saves a switch's checked state under Wwur9gLTqS whenever it toggles.
 */
package unnamed;

import android.widget.CompoundButton;

import quavotro.antispy.ui.activities.SettingActivity;

/**
 * Kind 1: SettingActivity's vibrate switch stores its state (Wwur9gLTqS).
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;
    public final int kind;

    public CheckedListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // apply writes in the background; kind is never consulted, so every instance writes this
        // key.
        activity.editor.putBoolean("Wwur9gLTqS", isChecked).apply();
    }
}
