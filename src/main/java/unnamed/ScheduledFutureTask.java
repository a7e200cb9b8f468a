/*
 * Future that schedules a type-10 IndexedRunnable on the given Scheduler and forwards delay and
 * ordering to the resulting ScheduledFuture; onCompleted cancels that delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureTask extends FutureBase implements ScheduledFuture {

	public final ScheduledFuture delegate;

	public ScheduledFutureTask(final Scheduler scheduler) {
		this.delegate = scheduler.schedule(new IndexedRunnable(10, this));
	}

	// Cancels the scheduled delegate, interrupting it if the cancellation asked for that
	@Override
	public final void onCompleted() {
		final ScheduledFuture delegate = this.delegate;
		final Object value = this.value;
		delegate.cancel(value instanceof CancellationState && ((CancellationState) value).mayInterrupt);
	}

	@Override
	public final int compareTo(final Object o) {
		// Ordering is delegated, so o must be a Delayed or the cast fails.
		return this.delegate.compareTo((Delayed) o);
	}

	@Override
	public final long getDelay(final TimeUnit timeUnit) {
		return this.delegate.getDelay(timeUnit);
	}
}
