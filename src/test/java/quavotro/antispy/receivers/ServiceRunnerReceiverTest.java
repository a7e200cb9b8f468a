/*
 * Tests how ServiceRunnerReceiver restarts a guard service from a run-again broadcast: at this SDK
 * level through ServiceRunnerActivity in a new task, once, after which it unregisters itself; not
 * at all without the needed permission; and directly as a service below Android 12.
 * ServiceRunnerActivity is checked to start the service its action names and then finish.
 */
package quavotro.antispy.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.ui.activities.ServiceRunnerActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceRunnerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void restartGoesThroughTheRunnerActivityOnceThenUnregisters() {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ServiceRunnerReceiver receiver = new ServiceRunnerReceiver();
        // start registers the receiver for the run-again actions, which the next line confirms for
        // one of them.
        receiver.start(app);
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("checkcam_runagain")));

        // Addressed to the app's own package; delivery goes through the main looper, hence the
        // idle below.
        app.sendBroadcast(new Intent("checkcam_runagain").setPackage(app.getPackageName()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        Intent runner = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceRunnerActivity.class.getName(), runner.getComponent().getClassName());
        assertEquals("action_check_cam_service", runner.getAction());
        // NEW_TASK is required because the activity is started from a receiver's context, not from
        // an activity.
        assertTrue((runner.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // After one delivery the receiver has unregistered itself.
        assertTrue(!shadowOf(app).hasReceiverForIntent(new Intent("checkcam_runagain")));
    }

    @Test
    public void noRestartWithoutThePermission() {
        // The camera permission is not granted in this test, so neither an activity nor a service
        // is started.
        new ServiceRunnerReceiver().onReceive(app, new Intent("blockcam_runagain"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void beforeAndroid12TheServiceStartsDirectly() {
        // SDK 30 is Android 11, below the activity route; it is set back to 35 in finally so that
        // a throw cannot leave the level changed for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            new ServiceRunnerReceiver().onReceive(app, new Intent("blockclipboard_runagain"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(ClipboardBlockerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void runnerActivityStartsTheNamedServiceAndFinishes() {
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // The action alone selects CheckCameraService; the camera permission is granted first.
        ServiceRunnerActivity activity = Robolectric.buildActivity(ServiceRunnerActivity.class,
                new Intent("action_check_cam_service")).create().get();
        assertEquals(CheckCameraService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
