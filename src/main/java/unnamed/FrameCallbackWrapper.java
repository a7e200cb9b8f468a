package unnamed;

import android.view.Choreographer;

/** Runs the scheduler's frame step on the next frame. */
public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
