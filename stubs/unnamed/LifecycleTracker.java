package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Tracks one lifecycle and its listeners.
 */
public class LifecycleTracker {
	public final LifecycleHandle lifecycle;
	public final List listeners = new ArrayList();
	/** The process-lifecycle role (DispatchRunnable2 kind 0): started and resumed activities, and what was sent. */
	public int startedCount, resumedCount;
	public boolean pauseSent, stopSent;

	public LifecycleTracker(LifecycleHandle lifecycle) {
		this.lifecycle = lifecycle;
	}

	public void addListener(Object listener) {
		listeners.add(listener);
	}
}
