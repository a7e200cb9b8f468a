/*
 * A SwitchCompat that can change its checked state without notifying its change listener, by
 * remembering the listener and detaching it around the change.
 */
package quavotro.antispy.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class SilentSwitch extends SwitchCompat {

    public CompoundButton.OnCheckedChangeListener onCheckedListener;

    public SilentSwitch(Context context) {
        super(context);
    }

    public SilentSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilentSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setCheckedSilently(boolean state) {
        // super is called directly so the remembered listener is not overwritten with null;
        // afterwards that listener is reattached.
        super.setOnCheckedChangeListener(null);
        setChecked(state);
        super.setOnCheckedChangeListener(onCheckedListener);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        onCheckedListener = listener;
    }

}
