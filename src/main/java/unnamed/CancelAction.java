package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog cancelled by back or a touch outside closes the dialog activity behind it.
 */
public final class CancelAction implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final int kind;

    public CancelAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
