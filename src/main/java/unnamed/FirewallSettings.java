package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.ui.activities.FirewallActivity;

/**
 * A firewall setting being edited (option picks the field, see ActionClickListener kind 0). With
 * option 0 it is also the VPN-consent result callback: on consent the firewall starts.
 */
public final class FirewallSettings implements ActivityResultCallback {
    public final FirewallActivity activity;
    public final int option;

    public FirewallSettings(FirewallActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            ServiceUtils.startForegroundService(activity, new Intent(activity, LocalVpnService.class));
            activity.applyActiveState(false);
        }
    }
}
