package unnamed;

import android.content.DialogInterface;

/** Tells a dialog's dismiss listener. */
public final class DialogHelper {
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface dialog;
}
