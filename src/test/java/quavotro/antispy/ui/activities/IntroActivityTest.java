/*
 * Checks that pressing the start button on the intro screen stores a flag in the settings file,
 * starts the main screen and finishes the intro.
 */
package quavotro.antispy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavotro.antispy.R;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void finishingTheIntroStoresItAndOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Runs the work posted during setup before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(R.id.btn_intro_start).performClick();
        // The default in the read is false, so only a stored true passes.
        assertTrue(app.getSharedPreferences("gsdmqUfRe2", 0).getBoolean("BVjqJkzqdw", false));
        // The application's queue holds the started intent, whichever context started it.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
