package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import quavotro.antispy.R;

/**
 * Asks the user to choose this app as the mock location app. OK hands on to the listener's
 * openSettings, Cancel cancels the dialog; cancelable says whether back or a touch outside
 * closes it.
 */
public class MockLocationDialog extends AppCompatDialog {
    public final OpenSettingsListener listener;

    public MockLocationDialog(Context context, boolean cancelable, OpenSettingsListener listener) {
        super(context);
        this.listener = listener;
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.mock_location_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.mock_location_message);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            dismiss();
            listener.openSettings();
        });
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> cancel());
    }
}
