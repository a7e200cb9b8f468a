package unnamed;

import android.content.Context;

/** Image-library request manager for one lifecycle. */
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
