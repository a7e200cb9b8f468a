/*
 * ListenableFuture that forwards listener, cancel, get and completion queries to a FutureDelegate.
 * It can be completed from outside with set or setException. Only the first completion takes
 * effect; later attempts are refused by the delegate and logged as a warning.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SettableFutureWrapper implements ListenableFuture
{
    public final FutureDelegate delegate;
    
    public SettableFutureWrapper() {
        this.delegate = new FutureDelegate();
    }
    
    @Override
    public final void addListener(final Runnable runnable, final Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
    
    @Override
    public boolean cancel(final boolean b) {
        return this.delegate.cancel(b);
    }
    
    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }
    
    @Override
    public final Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(n, timeUnit);
    }
    
    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly; a CancelledValue there means the future was
        // cancelled.
        return this.delegate.value instanceof CancelledValue;
    }
    
    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }
    
    public final boolean set(final Object t) {
        // Returns false when the delegate already holds a result, for example on a second set
        // after set or setException; the first result stays.
        final boolean b = this.delegate.trySetValue(t);
        if (!b) {
            GlobalLogger.INSTANCE.logger.warn("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return b;
    }
    
    public final void setException(final Throwable t) {
        if (!this.delegate.trySetException(t)) {
            GlobalLogger.INSTANCE.logger.warn("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
    }
}
