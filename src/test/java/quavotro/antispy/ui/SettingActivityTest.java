/*
 * Tests the settings screen against one preferences file, which the setup fills with the
 * full-version markers before each test. A change made through a switch, a seek bar or the
 * language dialog must be stored there, and a new instance must show it again. Stored delays must
 * map back to seek-bar steps, and restore must store the defaults. It must also reopen the screen
 * in a way that doesn't write the old values back.
 */
package quavotro.antispy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The file the setup writes and the tests read back; Robolectric starts each test with a fresh
     * application, so its values don't carry over.
     */
    private SharedPreferences prefs;

    @Before
    public void fullVersion() {
        // The full-version markers keep the banner out of these tests.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        prefs.edit().putInt("iYWeGOkaIv", 13552005).putString("qyujNI5JGs", "t/kosnanat")
                .putBoolean("4UTRaq1WyJ", true).commit();
    }

    @Test
    public void changedSettingsAreKept() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchMaterial vibrate = activity.findViewById(R.id.switch_setting_vibrate);
        assertTrue(vibrate.isChecked());
        activity.findViewById(R.id.ly_settings_vibrate).performClick();
        // The default in the read is true, so only a stored false passes.
        assertFalse(prefs.getBoolean("Wwur9gLTqS", true));

        ((SeekBar) activity.findViewById(R.id.seek_setting_locdelay)).setProgress(29);
        // Seek-bar steps are 100 ms apart from 100 ms: progress 29 gives 29 × 100 + 100 = 3000.
        assertEquals(3000, prefs.getInt("zvy24gV7aW", 0));
        assertEquals("3000 ms", ((TextView) activity.findViewById(R.id.tv_setting_locdelay)).getText().toString());

        activity.findViewById(R.id.ly_settings_language).performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view with position and id 3: the fourth entry of the list is expected to store
        // Spanish.
        languages.getListView().performItemClick(null, 3, 3);
        // Idling runs any work the item click posted before the stored language is read.
        ShadowLooper.idleMainLooper();
        assertEquals("es", prefs.getString("ej8jfFS5gj", null));

        // A second instance has only the stored values to read, so these checks prove that they
        // persisted.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((SwitchMaterial) again.findViewById(R.id.switch_setting_vibrate)).isChecked());
        assertEquals(29, ((SeekBar) again.findViewById(R.id.seek_setting_locdelay)).getProgress());
    }

    @Test
    public void storedDelaysShowAsTheirSteps() {
        prefs.edit().putInt("UQ6TaC7l90", 2550).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // (2550 - 100) / 100 drops the half step; the location delay shows its default of 2000 ms.
        assertEquals(24, ((SeekBar) activity.findViewById(R.id.seek_setting_micdelay)).getProgress());
        // The location default of 2000 ms maps back to (2000 − 100) / 100 = 19.
        assertEquals(19, ((SeekBar) activity.findViewById(R.id.seek_setting_locdelay)).getProgress());
        // The mic delay row is expected to be hidden, while its seek bar still takes the stored
        // value.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.ly_settings_mic_delay).getVisibility());
    }

    @Test
    public void restorePutsTheDefaultsBack() {
        prefs.edit().putBoolean("Wwur9gLTqS", false).putInt("UQ6TaC7l90", 4000).putInt("zvy24gV7aW", 100).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Restore is expected to store the defaults, start a new SettingActivity and finish this
        // one.
        activity.findViewById(R.id.btn_settings_restore).performClick();
        // The screen opens again; its old state must not write the old values back.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(((SwitchMaterial) reopened.findViewById(R.id.switch_setting_vibrate)).isChecked());
        assertTrue(prefs.getBoolean("Wwur9gLTqS", false));
        assertEquals(1500, prefs.getInt("UQ6TaC7l90", 0));
        assertEquals(2000, prefs.getInt("zvy24gV7aW", 0));
    }
}
