package unnamed;

import android.view.Surface;

/**
 * Stand-in for an internal of ExoPlayer inside Google Mobile Ads (not served here).
 * A video renderer's state: the surface it draws on, its listeners and its frame counters.
 */
public class SurfaceVideoRenderer {
    public WakeupCallback wakeupListener;
    public Surface displaySurface;
    public Executor2 eventDispatcher;
    public boolean renderedFirstFrame;
    public int droppedFrames;
    public int consecutiveDroppedFrames;

    public void updateDroppedCounters(int dropped, int consecutive) {
        droppedFrames += dropped;
        consecutiveDroppedFrames += consecutive;
    }
}
