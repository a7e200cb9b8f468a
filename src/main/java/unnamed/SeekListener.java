package unnamed;

import android.widget.SeekBar;

import quavotro.antispy.ui.activities.LocationActivity;

/**
 * The location delay bar: each step is 100 ms from 100 ms; the delay is stored (zvy24gV7aW) and
 * shown beside the bar.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final LocationActivity activity;
    public final int kind;

    public SeekListener(LocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int delay = 100 + 100 * progress;
        activity.prefsEditor.putInt("zvy24gV7aW", delay).apply();
        activity.binding.tvLocDelay.setText(delay + " ms");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
