package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import quavotro.antispy.R;

/**
 * Explains why a permission is needed before it is asked for. The kind of dialog names the string
 * that explains it (dialog_permission_cam, _cam_and_overlay, _overlay, _mic, _location). OK hands
 * on to the listener, Cancel cancels the dialog.
 */
public final class PermissionDialog extends AppCompatDialog {
    public final String kind;
    public final Object listener;

    public PermissionDialog(Context context, String kind, Object listener) {
        super(context);
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.permission_needed);
        int message = getContext().getResources().getIdentifier(kind, "string", getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(view -> {
            dismiss();
            ((PermissionDialogListener) listener).onRequestPermission();
        });
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(view -> cancel());
    }
}
