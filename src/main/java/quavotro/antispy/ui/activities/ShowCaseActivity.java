/*
 * Shows a full-window overlay that highlights one target area. onCreate checks the required views,
 * reads the target's size, position, title and message from the intent extras, sets ShowCaseView's
 * highlight rectangle and corner radii, and wires the OK button. A ShowCaseRunnable, posted on the
 * description layout with the target's y and the binding, runs after onCreate returns.
 */
package quavotro.antispy.ui.activities;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.views.ShowCaseView;

import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.ShowCaseBinding;
import unnamed.ShowCaseClickListener;
import unnamed.ShowCaseRunnable;
import unnamed.ViewBinder;

public class ShowCaseActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_show_case, null, false);
        int missingId = R.id.btn_showCase_ok;
        AppCompatButton okButton = (AppCompatButton) ViewBinder.findChildViewById(view, R.id.btn_showCase_ok);
        if (okButton != null) {
            missingId = R.id.ly_showCase_description;
            LinearLayout descriptionLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                    R.id.ly_showCase_description);
            if (descriptionLayout != null) {
                missingId = R.id.show_case_view;
                ShowCaseView showCaseView = (ShowCaseView) ViewBinder.findChildViewById(view, R.id.show_case_view);
                if (showCaseView != null) {
                    missingId = R.id.tv_showCase_message;
                    TextView messageText = (TextView) ViewBinder.findChildViewById(view, R.id.tv_showCase_message);
                    if (messageText != null) {
                        missingId = R.id.tv_showCase_title;
                        TextView titleText = (TextView) ViewBinder.findChildViewById(view, R.id.tv_showCase_title);
                        if (titleText != null) {
                            FrameLayout root = (FrameLayout) view;
                            ShowCaseBinding binding = new ShowCaseBinding(root, okButton, descriptionLayout,
                                    showCaseView, messageText, titleText);
                            setContentView(root);
                            Window window = getWindow();
                            // -1 is MATCH_PARENT, so the window takes the full width and height
                            // available to it.
                            window.setLayout(-1, -1);
                            // Defaults used when the intent has no extras: a zero-size target at
                            // the origin, with no title and no message.
                            int width = 0;
                            int height = 0;
                            float x = 0.0f;
                            float y = 0.0f;
                            String title = null;
                            String message = null;
                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {
                                width = extras.getInt("extra_width");
                                height = extras.getInt("extra_height");
                                x = extras.getFloat("extra_x");
                                y = extras.getFloat("extra_y");
                                title = extras.getString("extra_title");
                                message = extras.getString("extra_message");
                            }
                            // Title and message are set only when present; otherwise the layout's
                            // own text stays.
                            if (title != null) {
                                titleText.setText(title);
                            }
                            if (message != null) {
                                messageText.setText(message);
                            }
                            showCaseView.highlightWidth = width;
                            showCaseView.highlightHeight = height;
                            showCaseView.offsetX = x;
                            showCaseView.offsetY = y;
                            // Highlight area grows by a fifth of the target size on each side
                            float left = showCaseView.offsetX;
                            float targetWidth = showCaseView.highlightWidth;
                            float marginX = targetWidth / 5.0f;
                            float top = showCaseView.offsetY;
                            float targetHeight = showCaseView.highlightHeight;
                            float marginY = targetHeight / 5.0f;
                            // For example, width 100 and height 50 at x 20, y 40 give margins of
                            // 20 and 10, and a rectangle from (0, 30) to (140, 100).
                            showCaseView.highlightRect = new RectF(left - marginX, top - marginY,
                                    left + targetWidth + marginX, top + targetHeight + marginY);
                            float cornerBase = showCaseView.highlightHeight;
                            // The radius is the height plus a fifth of it, so a height of 50 gives
                            // 60. It depends only on the height, not the width.
                            float radius = cornerBase / 5.0f + cornerBase;
                            // All eight entries get the same radius, so every corner is rounded
                            // alike.
                            showCaseView.cornerRadii = new float[]{radius, radius, radius, radius, radius, radius,
                                    radius, radius};
                            // invalidate makes ShowCaseView redraw with the new rectangle and
                            // radii.
                            showCaseView.invalidate();
                            okButton.setOnClickListener(new ShowCaseClickListener(9, this));
                            // post queues the runnable on the view's message queue, so it runs
                            // after onCreate returns. It gets the raw y extra, not the padded
                            // rectangle.
                            descriptionLayout.post(new ShowCaseRunnable(this, y, binding));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null. The message carries the full resource name of
        // missingId.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
