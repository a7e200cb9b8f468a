package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.SettingActivity;

/**
 * SettingActivity's delay bars: kind 0 the microphone delay (UQ6TaC7l90), 1 the location delay
 * (zvy24gV7aW). Each step is 100 ms from 100 ms; the value is stored and shown beside the bar.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingActivity activity;
    public final ActivitySettingBinding binding;
    public final int kind;

    public SeekBarListener(SettingActivity activity, ActivitySettingBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    public quavotro.antispy.ui.activities.MicActivity micActivity;

    /** MicActivity's delay bar (below Android 10): the microphone delay, shown beside the bar. */
    public SeekBarListener(quavotro.antispy.ui.activities.MicActivity micActivity, int kind) {
        this.activity = null;
        this.binding = null;
        this.kind = kind;
        this.micActivity = micActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (micActivity != null) {
            micActivity.mainEditor.putInt("UQ6TaC7l90", progress * 100 + 100).apply();
            micActivity.binding.tvMicDelay.setText(micActivity.getString(R.string.delay_ms, progress * 100 + 100));
            return;
        }
        int delay = progress * 100 + 100;
        TextView label = kind == 0 ? binding.tvSettingsMicdelay : binding.tvSettingLocdelay;
        activity.editor.putInt(kind == 0 ? "UQ6TaC7l90" : "zvy24gV7aW", delay).apply();
        label.setText(activity.getString(R.string.delay_ms, delay));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
