/*
 * Future that forwards completion, waiting and listeners to its FutureDelegate while holding its
 * CompleterState owner only weakly, so the wrapper does not keep the owner reachable. When a
 * cancel succeeds and the owner is still alive, it also clears the owner's tag and future and
 * completes the owner's cancellation future.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFutureWrapper implements ListenableTask {
    public final FutureDelegate delegate = new FutureDelegate(this);
    public final WeakReference<CompleterState> ownerRef;

    public WeakFutureWrapper(CompleterState owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is fetched before cancelling, so it stays strongly held for the rest of the
        // call.
        CompleterState owner = this.ownerRef.get();
        boolean cancel = this.delegate.cancel(mayInterruptIfRunning);
        // A cancel that returns false leaves the owner untouched.
        if (cancel && owner != null) {
            owner.tag = null;
            owner.future = null;
            owner.cancellationFuture.set(null);
        }
        return cancel;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.registerListener(runnable, executor);
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read from the type of the delegate's state.
        return this.delegate.state instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
