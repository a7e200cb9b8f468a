package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A lock for one key, with the count of threads that want it. */
public final class KeyedLock {
	public final Lock lock = new ReentrantLock();
	public int interestedThreads;
}
