/*
 * Routes a click on a MessageDialog button to the dialog's callback and then closes the dialog.
 * The button's kind is fixed when the listener is built, so each button gets its own listener
 * instance.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0 confirms (an ActionHandler's handleAction, else the DialogCallback's onConfirm) and
 * dismisses the dialog; any other kind cancels it. The dialog closes even when no callback is set.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog dialog;

    public DialogClickListener(MessageDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MessageDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                {
                    if (dialog.callback instanceof ActionHandler) {
                        ((ActionHandler) dialog.callback).handleAction();
                        dialog.dismiss();
                        return;
                    }
                    DialogCallback callback = (DialogCallback) dialog.callback;
                    if (callback != null) {
                        callback.onConfirm();
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // The instanceof test means a callback of any other type is skipped without a
                    // cast failure, and the dialog is still cancelled.
                    DialogCallback callback = dialog.callback instanceof DialogCallback ? (DialogCallback) dialog.callback : null;
                    if (callback != null) {
                        callback.onCancel();
                    }
                    dialog.cancel();
                    return;
                }
        }
    }
}
