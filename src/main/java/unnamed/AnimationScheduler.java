/*
 * Shared frame-scheduling state that every AnimationProducer reaches through one static instance:
 * running callbacks, delayed start times and the choreographer holder.
 */
package unnamed;

import java.util.ArrayList;

/** AndroidX dynamic-animation's frame scheduler: the running animations and their delayed starts. */
public final class AnimationScheduler {
    public interface IdleCallback {
        void onIdle();
    }

    public DispatchRunnable callback = new DispatchRunnable(1, this);
    /**
     * The same runnable object as callback, not a second one.
     */
    public DispatchRunnable frameRunnable = callback;
    public final ArrayList animationCallbacks = new ArrayList();
    public final FrameTimeMap delayedStartTimes = new FrameTimeMap();
    public final ChoreographerHolder frameCallbackProvider = new ChoreographerHolder();
    public float durationScale = 1.0f;
    public boolean listDirty;
    public IdleCallback idleCallback = () -> { };
}
