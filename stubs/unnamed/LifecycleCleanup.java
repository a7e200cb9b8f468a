package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Removes a request manager when its lifecycle ends.
 */
public final class LifecycleCleanup {
	public final Object owner;
	public final LifecycleHandle lifecycle;

	public LifecycleCleanup(Object owner, LifecycleHandle lifecycle) {
		this.owner = owner;
		this.lifecycle = lifecycle;
	}
}
