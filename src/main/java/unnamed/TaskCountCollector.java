/*
 * Aggregates the outcomes of a fixed number of tasks. Registered as failure, success and cancel
 * listener, it counts each callback under one lock. When the counts sum to totalCount, it reports
 * once to taskSource. Any failure takes precedence over cancellation, and cancellation over
 * success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskCountCollector implements FailureListener, SuccessListener, CancelListener {
    public final int totalCount;
    public final si6 taskSource;
    /**
     * Every callback updates the counters and flags while holding this lock, so concurrent
     * callbacks can't lose an increment.
     */
    public final Object lock = new Object();
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception failure;
    public boolean cancelled;

    public TaskCountCollector(int totalCount, si6 taskSource) {
        this.totalCount = totalCount;
        this.taskSource = taskSource;
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            failureCount += 1;
            // Only the latest failure is kept as the cause; earlier failures just add to the
            // count.
            this.failure = exc;
            notifyIfComplete();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            cancelCount += 1;
            cancelled = true;
            notifyIfComplete();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            successCount += 1;
            notifyIfComplete();
        }
    }

    // Completes the source once every underlying task has reported back.
    public final void notifyIfComplete() {
        // Until the sum equals totalCount, nothing happens; for example, 2 reports out of 3 do
        // nothing.
        if (successCount + failureCount + cancelCount != totalCount) return;
        if (failure != null) {
            int length = String.valueOf(failureCount).length();
            int length2 = String.valueOf(totalCount).length();
            // Example: 1 failure out of 3 gives "1 out of 3 underlying tasks failed". The capacity
            // is the two digit counts plus 8 for " out of " and 24 for the suffix.
            StringBuilder sb = new StringBuilder(length + 8 + length2 + 24);
            sb.append(failureCount);
            sb.append(" out of ");
            sb.append(totalCount);
            sb.append(" underlying tasks failed");
            Exception ex = failure;
            taskSource.p(new ExecutionException(sb.toString(), ex));
            return;
        }
        // With no failure, any cancellation leads to q. Only when every task succeeded does n
        // receive null.
        if (cancelled) {
            taskSource.q();
        } else {
            taskSource.n(null);
        }
    }
}
