/*
 * Routes a click on an ad dialog button to the dialog's handlers by the kind fixed at
 * construction. Kind 0 hands the dialog to its listener, 1 confirms then dismisses, and any other
 * value declines then cancels.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AdDialog dialog;

    public DialogClickListener2(AdDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                dialog.listener.onAccept(dialog);
                break;
            case 1:
                dialog.callback.onConfirm();
                dialog.dismiss();
                break;
            default:
                dialog.callback.onDecline();
                dialog.cancel();
                break;
        }

    }
}
