package unnamed;

import android.os.Handler;

/** A screen's offer countdown: its clock, the bound countdown text and the handler it reposts on. */
public final class CountdownTimer {
    public interface Clock {
        long getRemainingMillis();
    }

    public Clock clock;
    public MainContentBinding binding;
    public Handler handler;
}
