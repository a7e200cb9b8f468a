/*
 * Gives each thread its own EventLoop, creating a BlockingEventLoop bound to the calling thread on
 * first use and returning that same loop on later calls from the thread.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal currentHolder = new ThreadLocal<>();

    public static EventLoop getCurrent() {
        ThreadLocal holder = currentHolder;
        EventLoop loop = (EventLoop) holder.get();
        if (loop == null) {
            loop = new kotlinx.coroutines.BlockingEventLoop(Thread.currentThread());
            holder.set(loop);
        }

        return loop;
    }
}
