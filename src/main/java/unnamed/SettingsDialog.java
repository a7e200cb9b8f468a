package unnamed;

import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The edit dialog of one firewall setting: a text field with the current value and an OK button
 * that checks and stores it (ActionClickListener kind 0).
 */
public final class SettingsDialog extends Dialog {
    public final FirewallSettings settings;
    public final TextInputEditText input;

    public SettingsDialog(FirewallSettings settings, String title, String value) {
        super(settings.activity);
        this.settings = settings;
        LinearLayout layout = new LinearLayout(settings.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(settings.activity);
        titleView.setText(title);
        input = new TextInputEditText(settings.activity);
        input.setText("-".equals(value) ? "" : value);
        // Option 7, the SOCKS5 port, takes digits only.
        if (settings.option == 7) input.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(settings.activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new ActionClickListener(0, this, new TaggedDelegate(0, input)));
        layout.addView(titleView);
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
    }
}
