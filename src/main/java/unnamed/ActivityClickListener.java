package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.SettingActivity;

/**
 * SettingActivity's buttons. Kind 0, the language row: a list of languages; the chosen code is
 * stored (ej8jfFS5gj) and applies at the next start. Kind 1, restore: the vibrate switch and both
 * delays go back to their defaults and the screen shows them again.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public ActivityClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SettingActivity activity = this.activity;
        if (kind == 0) {
            String[] codes = activity.getResources().getStringArray(R.array.language_codes);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.settings_language)
                    .setItems(R.array.language_names, (dialog, which) ->
                            activity.editor.putString("ej8jfFS5gj", codes[which]).apply())
                    .show();
        } else {
            activity.editor.putBoolean("Wwur9gLTqS", true).putInt("UQ6TaC7l90", 1500)
                    .putInt("zvy24gV7aW", 2000).apply();
            // A fresh start, not recreate(): restored switch and seek-bar state would write the old values back.
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }
}
