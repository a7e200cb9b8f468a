package unnamed;

/** A lifecycle that image requests follow. */
public interface LifecycleHandle {
}
