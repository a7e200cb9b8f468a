/*
 * Keeps the show-case layout's views as final references, set once in the constructor.
 * ShowCaseRunnable reads the root height, the description layout and the show-case view's
 * highlight rectangle to place the title and message.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import quavotro.antispy.ui.views.ShowCaseView;

/**
 * The view binding of the show-case screen.
 */
public final class ShowCaseBinding {
    public final FrameLayout root;
    public final AppCompatButton okButton;
    public final LinearLayout descriptionLayout;
    public final ShowCaseView showCaseView;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Arguments follow the field order and are stored as given, with no null checks.
     */
    public ShowCaseBinding(FrameLayout root, AppCompatButton okButton, LinearLayout descriptionLayout,
                           ShowCaseView showCaseView, TextView messageText, TextView titleText) {
        this.root = root;
        this.okButton = okButton;
        this.descriptionLayout = descriptionLayout;
        this.showCaseView = showCaseView;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
