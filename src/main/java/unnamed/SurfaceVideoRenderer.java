package unnamed;

import android.view.Surface;

/**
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
