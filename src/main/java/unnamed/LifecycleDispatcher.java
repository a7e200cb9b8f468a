package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The process lifecycle that DispatchRunnable2 kind 0 moves to paused and stopped once no activity
 * is resumed or started (androidx LifecycleRegistry under the name the code uses).
 */
public class LifecycleDispatcher extends LifecycleRegistry implements LifecycleHandle {
    public LifecycleDispatcher(LifecycleOwner owner) {
        super(owner);
    }

    public void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
