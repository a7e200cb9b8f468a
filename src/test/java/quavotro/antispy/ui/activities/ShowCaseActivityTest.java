/*
 * Checks under Robolectric that the tip screen, started with a target's size and position, puts
 * its highlight around that target, shows the given message, and finishes when OK is pressed.
 */
package quavotro.antispy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavotro.antispy.R;
import quavotro.antispy.ui.views.ShowCaseView;

@RunWith(RobolectricTestRunner.class)
public class ShowCaseActivityTest {

    @Test
    public void theTipHighlightsItsTargetAndOkClosesIt() {
        Intent intent = new Intent().putExtra("extra_width", 100).putExtra("extra_height", 50)
                .putExtra("extra_x", 10f).putExtra("extra_y", 20f)
                .putExtra("extra_title", "Title").putExtra("extra_message", "Message");
        ShowCaseActivity tip = Robolectric.buildActivity(ShowCaseActivity.class, intent).setup().get();
        ShowCaseView view = tip.findViewById(R.id.show_case_view);
        // The expected rectangle is the target widened by 20 on each side and grown by 10 above
        // and below: left 10−20=−10, top 20−10=10, right 10+100+20=130, bottom 20+50+10=80.
        assertEquals(new RectF(-10, 10, 130, 80), view.highlightRect);
        assertEquals("Message", ((TextView) tip.findViewById(R.id.tv_showCase_message)).getText().toString());
        tip.findViewById(R.id.btn_showCase_ok).performClick();
        assertTrue(tip.isFinishing());
    }
}
