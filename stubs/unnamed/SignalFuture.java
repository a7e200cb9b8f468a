package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here, so
 * the signals never arrive.
 */
public final class SignalFuture implements ListenableFuture<Object> {

    @Override
    public void addListener(Runnable listener, Executor executor) {
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() throws InterruptedException {
        throw new InterruptedException("no ad service");
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws TimeoutException {
        throw new TimeoutException("no ad service");
    }
}
