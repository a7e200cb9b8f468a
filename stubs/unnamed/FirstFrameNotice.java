package unnamed;

import android.view.Surface;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * Tells that the first frame was rendered on a surface, at the given time.
 */
public final class FirstFrameNotice implements Runnable {
    public final Executor2 dispatcher;
    public final Surface surface;
    public final long renderTimeMs;

    public FirstFrameNotice(Executor2 dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
    }
}
