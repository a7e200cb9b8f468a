package unnamed;

import android.content.Context;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Image-library request manager for one lifecycle.
 */
public final class ImageRequestManager {
	public final LifecycleTracker tracker;
	public boolean started;

	public ImageRequestManager(Object glide, LifecycleTracker tracker, ManagerTreeNode node, Context context) {
		this.tracker = tracker;
	}

	public void start() {
		started = true;
	}
}
