/*
 * Checks that the manifest names PrefsBackup as the app's backup agent, and that a created agent
 * holds a SharedPreferences backup helper whose groups include the expected preferences file. The
 * agent is attached to the test application by reflection before onCreate runs. Its dispatcher's
 * helper map is then read through private fields.
 */
package quavotro.antispy.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrefsBackupTest {

    @Test
    public void manifestsBackupAgentBacksUpItsPreferencesFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        // backupAgentName is read from the application entry of the manifest that the test runs
        // with, so a mismatch means another agent, or none, would run.
        assertEquals(PrefsBackup.class.getName(), info.backupAgentName);

        PrefsBackup agent = new PrefsBackup();
        // attach is called by reflection, so the agent has the application as its context before
        // onCreate.
        ReflectionHelpers.callInstanceMethod(agent, "attach", ReflectionHelpers.ClassParameter.from(Context.class, context));
        agent.onCreate();
        // mDispatcher and mHelpers are private platform fields; the map is keyed by the name each
        // helper was added under.
        Map helpers = ReflectionHelpers.getField(ReflectionHelpers.getField(agent, "mDispatcher"), "mHelpers");
        SharedPreferencesBackupHelper helper = (SharedPreferencesBackupHelper) helpers.get("mP9sPOcIrM");
        String[] groups = ReflectionHelpers.getField(helper, "mPrefGroups");
        assertTrue(Arrays.asList(groups).contains("yMGuWYO3HX"));
    }
}
