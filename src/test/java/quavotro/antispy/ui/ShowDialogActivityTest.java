/*
 * Drives ShowDialogActivity through its "extra_dialog" string extra. Most tests open one kind of
 * dialog, press OK, and check what the activity then starts or asks for. The last two check that
 * cancelling the dialog, or starting with no extra at all, ends the activity.
 */
package quavotro.antispy.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;
import quavotro.antispy.ui.activities.ShowDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class ShowDialogActivityTest {

    private ShowDialogActivity open(String dialog) {
        // The extra's value picks the dialog that the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDialogActivity.class)
                .putExtra("extra_dialog", dialog);
        ActivityController<ShowDialogActivity> controller = Robolectric.buildActivity(ShowDialogActivity.class, intent);
        // setup runs create, start and resume, so the dialog is up by the time this returns.
        return controller.setup().get();
    }

    private static void clickOk() {
        // The most recent dialog Robolectric saw shown; isShowing makes sure it is still open
        // before OK is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
    }

    @Test
    public void buyFullVersionOpensTheChosenPaywall() {
        // The same remote paywall setting the main screen reads; "b" must lead to
        // PurchaseActivityNoTrial.
        RuntimeEnvironment.getApplication().getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE)
                .edit().putString("paywall_a_b_c", "b").commit();
        ShowDialogActivity activity = open("extra_dialog_buy_full_version");
        clickOk();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivityNoTrial.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void micDialogAsksForTheMicrophone() {
        ShowDialogActivity activity = open("extra_dialog_mic_permission");
        clickOk();
        // The shadow records the permission request in place of a system prompt.
        assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void usageAccessDialogOpensItsSettings() {
        ShowDialogActivity activity = open("extra_dialog_app_usage_permission");
        clickOk();
        // The settings intent is implicit, so only its action is compared.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void overlayDialogOpensTheOverlaySettingsForThisApp() {
        ShowDialogActivity activity = open("extra_dialog_overlay_permission");
        clickOk();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.getAction());
        // The data URI names this app's package, so the settings page opens on this app's entry.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }

    @Test
    public void firewallDialogAsksForTheVpnConsent() {
        Intent consent = new Intent("android.net.vpn.action.CONSENT");
        // VpnService.prepare returns this intent in the test, which means consent is still needed,
        // so the activity must start it for a result.
        ShadowVpnService.setPrepareResult(consent);
        ShowDialogActivity activity = open("extra_dialog_firewall_permission");
        clickOk();
        // Started for a result, so it is read from the for-result queue, not the plain one.
        assertEquals(consent.getAction(), shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingADialogClosesTheActivity() {
        ShowDialogActivity activity = open("extra_dialog_location_permission");
        ShadowDialog.getLatestDialog().cancel();
        // Idling delivers the cancel, so the dialog's cancel listener has run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noExtrasFinishesAtOnce() {
        // Built without any intent extras.
        ShowDialogActivity activity = Robolectric.buildActivity(ShowDialogActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
