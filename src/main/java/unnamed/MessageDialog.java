package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import quavotro.antispy.R;

/**
 * A dialog with a title, a message, OK and Cancel. OK hands on to the callback (DialogClickListener);
 * cancelling the dialog, by Cancel or by back, also tells the cancel callback (a CancelListener).
 */
public class MessageDialog extends AppCompatDialog {
    public final String title;
    public final String message;
    public final Object callback;
    public final Object cancelCallback;

    public MessageDialog(Context context, String title, String message, Object callback) {
        this(context, title, message, callback, null);
    }

    public MessageDialog(Context context, String title, String message, Object callback, Object cancelCallback) {
        super(context);
        this.title = title;
        this.message = message;
        this.callback = callback;
        this.cancelCallback = cancelCallback;
        if (cancelCallback instanceof CancelListener) {
            setOnCancelListener(dialog -> ((CancelListener) cancelCallback).onCancel());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(new DialogClickListener(this, 0));
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new DialogClickListener(this, 1));
    }
}
