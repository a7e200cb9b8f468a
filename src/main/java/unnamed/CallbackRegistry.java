/*
 * Holds one shared instance, reached through getInstance, whose lock, callback set and state are
 * public fields.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A process-wide registry of init callbacks and its state. */
public final class CallbackRegistry {
	private static final CallbackRegistry INSTANCE = new CallbackRegistry();
	public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	/**
	 * LinkedHashSet keeps callbacks in first-added order and ignores duplicate adds.
	 */
	public final Set callbacks = new LinkedHashSet();
	public int state;

	public static CallbackRegistry getInstance() {
		return INSTANCE;
	}

	public int getState() {
		return state;
	}
}
