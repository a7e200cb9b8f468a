package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that edits four values of one feature ("cam", "mic" or "location"); its save button
 * (ActionClickListener kind 1) stores them under that feature's keys.
 */
public final class ToggleDialog extends Dialog {
    public final String type;
    public int value1, value2, value3, value4;

    public ToggleDialog(Context context, String type) {
        super(context);
        this.type = type;
    }
}
