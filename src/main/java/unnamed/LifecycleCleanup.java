package unnamed;

/** Removes a request manager when its lifecycle ends. */
public final class LifecycleCleanup {
	public final Object owner;
	public final LifecycleHandle lifecycle;

	public LifecycleCleanup(Object owner, LifecycleHandle lifecycle) {
		this.owner = owner;
		this.lifecycle = lifecycle;
	}
}
