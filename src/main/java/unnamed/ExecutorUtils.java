/*
 * Shuts down executors of several wrapper types by one shared sequence: skip the common
 * ForkJoinPool on API levels above 23, skip executors already terminated, call shutdown, then
 * block in one-day awaitTermination rounds until termination is seen. The first interrupt during
 * the wait escalates to shutdownNow, and the thread's interrupt status is set again only after the
 * loop ends, so the caller still sees it. shutdownOrThrow differs by not waiting at all.
 * createEmptyPattern stands apart, building a crypto pattern with zero encrypted and zero skipped
 * blocks.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/** Utility methods for Executors. */
public abstract class ExecutorUtils {
    public static MediaCodec.CryptoInfo.Pattern createEmptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Shuts down the executor unless it is the common fork join pool or has already terminated,
     * and then throws a {@link NullPointerException}.
     */
    public static void shutdownOrThrow(DelegatingExecutor executor) {
        // The common-pool test is made only above API level 23; at 23 or below any executor is
        // handled. A common pool or an already terminated delegate returns normally without
        // throwing.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            // Termination is read from executor.delegate, while shutdown is called on the wrapper
            // itself.
            if (!executor.delegate.isTerminated()) {
                executor.shutdown();
                throw null;
            }
        }
    }

    /**
     * Shuts down the executor and waits for its termination, retrying in steps of 1 day. If the
     * waiting thread is interrupted, the executor is shut down immediately and the interrupt is
     * restored afterwards. This method never shuts down the common fork join pool.
     */
    public static void shutdownPooledExecutor(PooledExecutor executor) {
        // Works as shutdownAndAwaitTermination does, on a PooledExecutor.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z) {
                            executor.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same sequence as shutdownAndAwaitTermination, applied to a ScheduledExecutor.
     */
    public static void shutdownScheduledExecutor(ScheduledExecutor executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z) {
                            executor.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Returns only once awaitTermination reports true; a task still running after two days costs
     * two one-day rounds, and an executor that never terminates keeps the caller blocked.
     */
    public static void shutdownAndAwaitTermination(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (!isTerminated) {
                executorService.shutdown();
                // z records that shutdownNow was already sent, so later interrupts during the wait
                // do not send it again.
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // Catching InterruptedException clears the thread's interrupt flag, which
                        // is why it is restored after the loop rather than here; restoring it
                        // inside the loop would make the next awaitTermination throw at once.
                        if (!z) {
                            executorService.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same sequence, for a SerialExecutorService.
     */
    public static void shutdownSerialExecutor(SerialExecutorService executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z) {
                            executor.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same sequence, for a ListeningExecutor.
     */
    public static void shutdownListeningExecutor(ListeningExecutor executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = executor.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z) {
                            executor.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void shutdownWrappedExecutor(WrappedExecutor executor) {
        // The delegate must be an ExecutorService; any other type raises ClassCastException before
        // any check runs.
        ExecutorService delegate = (ExecutorService) executor.delegate;

        // The common-pool test compares the wrapper, not its delegate, while termination is read
        // and awaited on the delegate and shutdown and shutdownNow go through the wrapper.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean isTerminated = delegate.isTerminated();
            if (!isTerminated) {
                executor.shutdown();
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = delegate.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z) {
                            executor.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same sequence as shutdownAndAwaitTermination, for a plain ExecutorService.
     */
    public static void shutdownExecutorService(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            if (!isTerminated) {
                executorService.shutdown();
                boolean z = false;
                while (!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z) {
                            executorService.shutdownNow();
                            z = true;
                        }
                    }
                }
                if (z) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
