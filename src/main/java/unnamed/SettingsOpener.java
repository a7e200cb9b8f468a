package unnamed;

import android.content.Intent;
import android.provider.Settings;

import quavotro.antispy.ui.activities.ClipboardActivity;

/**
 * Kind 8: OK of the clipboard screen's usage-access dialog; opens the usage-access settings, whose
 * result goes to the screen's permission launcher.
 */
public final class SettingsOpener implements ActionHandler {
    public final int kind;
    public final Object target;

    public SettingsOpener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleAction() {
        ((ClipboardActivity) target).permissionLauncher.launch(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), null);
    }
}
