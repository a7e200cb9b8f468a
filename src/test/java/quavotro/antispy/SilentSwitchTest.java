/*
 * Checks under Robolectric that setCheckedSilently turns a SilentSwitch on without calling the
 * listener set before it, and that the listener stays attached afterwards.
 */
package quavotro.antispy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavotro.antispy.ui.views.SilentSwitch;

@RunWith(RobolectricTestRunner.class)
public class SilentSwitchTest {
    @Test
    public void silentChangeSkipsTheListenerAndKeepsIt() {
        SilentSwitch view = new SilentSwitch(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<Boolean> heard = new ArrayList<>();
        view.setOnCheckedChangeListener((button, checked) -> heard.add(checked));
        view.setCheckedSilently(true);
        assertTrue(view.isChecked());
        assertEquals(0, heard.size());
        // A normal setChecked afterwards must still reach the listener, which records exactly one
        // false.
        view.setChecked(false);
        assertEquals(List.of(false), heard);
    }
}
