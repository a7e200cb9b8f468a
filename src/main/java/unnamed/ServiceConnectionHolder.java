package unnamed;

/** Holds a service connection's lock. */
public final class ServiceConnectionHolder {
	public final Object lock = new Object();
}
