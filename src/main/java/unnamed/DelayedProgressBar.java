package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/** A progress bar that stays shown for at least minShowTime ms once shown. */
public final class DelayedProgressBar extends ProgressBar {
    public final HideRunnable hideRunnable = new HideRunnable(this);
    public final Runnable showRunnable = () -> setVisibility(VISIBLE);
    public long startTime = -1L;
    public long minShowTime = 500L;

    public DelayedProgressBar(Context context) {
        super(context);
    }
}
