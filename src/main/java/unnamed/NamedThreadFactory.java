/*
 * Wraps the platform default thread factory and renames each thread it creates with a fixed prefix
 * plus a counter that starts at 1 for each factory instance. The no-argument constructor picks the
 * "gads-" prefix. The constructor taking a ModeMarker ignores the marker's value and picks the
 * "PlayBillingLibrary-" prefix. The counter is atomic, so threads created concurrently by one
 * factory still get distinct numbers.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegate;
    public final AtomicInteger counter;

    public NamedThreadFactory() {
        this.mode = 0;
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        this.delegate = threadFactory;
        this.counter = new AtomicInteger(1);
    }

    public NamedThreadFactory(ModeMarker mode) {
        this.mode = 1;
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        this.delegate = threadFactory;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable target) {
        int mode = this.mode;
        ThreadFactory threadFactory = this.delegate;
        AtomicInteger atomicInteger = this.counter;

        Thread thread;

        String threadName;
        switch (mode) {
            case 0:
                thread = threadFactory.newThread(target);
                int andIncrement = atomicInteger.getAndIncrement();
                int length = String.valueOf(andIncrement).length();
                // The buffer capacity is the digit count plus five, the length of "gads-". Counter
                // 12 gives 2 + 5 = 7 characters, exactly "gads-12".
                threadName = new StringBuilder(length + 5).append("gads-").append(andIncrement).toString();
                thread.setName(threadName);
                return thread;
            default:
                thread = threadFactory.newThread(target);
                threadName = "PlayBillingLibrary-" + atomicInteger.getAndIncrement();
                thread.setName(threadName);
                return thread;
        }
    }
}
