/*
 * Shows the title and message of one pushed notification in a screen with two text views. onCreate
 * inflates the layout and looks up both views. It stops with an error naming the first view it
 * cannot find. Otherwise it installs the layout and attaches an insets listener. It then fills the
 * views from the launching intent's extras and registers a back-press callback.
 */
package quavotro.antispy.fcm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavotro.antispy.R;

import java.util.WeakHashMap;

import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

public class NotificationMessagesActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Shown only when the activity starts without extras; with extras both fields are replaced,
     * even by null when a key is absent, since getString then returns null.
     */
    public String title = "Title";
    public String message = "Message";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater()
                .inflate(R.layout.activity_notification_messages, null, false);

        // Bind the views by hand; on failure report the id of the first missing one
        int missingId = R.id.tv_notificationmessage_message;
        // missingId is moved on before each lookup, so the error names
        // tv_notificationmessage_message if that view is absent, and tv_notificationmessage_title
        // if only the title is absent.
        TextView messageView = (TextView) ViewBinder.findChildViewById(view, R.id.tv_notificationmessage_message);
        if (messageView != null) {
            missingId = R.id.tv_notificationmessage_title;
            TextView titleView = (TextView) ViewBinder.findChildViewById(view, R.id.tv_notificationmessage_title);
            if (titleView != null) {
                // The cast requires the root view of activity_notification_messages to be a
                // LinearLayout.
                LinearLayout root = (LinearLayout) view;

                setContentView(root);

                InsetsListener insetsListener = new InsetsListener(29);
                WeakHashMap viewTags = ViewTagStore.tagMap;
                InsetsHelper.setInsetsListener(root, insetsListener);

                Bundle bundle = getIntent().getExtras();

                if (bundle != null) {
                    title = bundle.getString("title");
                    message = bundle.getString("message");
                }

                titleView.setText(title);
                messageView.setText(message);

                getBackDispatcher().addCallback(new BackPressCallback(
                        this, 6), this);
                // Returning here skips the error report below, which is reached only when one of
                // the two lookups returned null.
                return;
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
