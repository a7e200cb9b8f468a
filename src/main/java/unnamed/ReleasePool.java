package unnamed;

import java.util.ArrayDeque;

/** Keeps up to a fixed number of released locks for reuse. */
public final class ReleasePool {
	public final int size;
	public final ArrayDeque<KeyedLock> pool = new ArrayDeque<>();

	public ReleasePool(int size) {
		this.size = size;
	}

	public void release(KeyedLock lock) {
		synchronized (pool) {
			if (pool.size() < size) {
				pool.offer(lock);
			}
		}
	}
}
