package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The main screen's show-case tip on a feature card (a ShowCaseRequest).
 */
public final class TipDialog extends ShowCaseRequest {

    public TipDialog(Activity activity, View anchorView, String title, String message) {
        super(activity, anchorView, title, message);
    }
}
