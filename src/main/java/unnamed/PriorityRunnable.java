/*
 * A Runnable that drops its thread to background priority, then does one of two jobs picked by
 * mode. Mode 0 runs the wrapped Runnable. Any other mode shuts down the wrapped ExecutorService.
 */
package unnamed;

import android.os.Process;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public PriorityRunnable(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // 10 is Process.THREAD_PRIORITY_BACKGROUND, so this step and any work run under mode 0
        // compete less with foreground threads.
        Process.setThreadPriority(10);
        switch (this.mode) {
            case 0:
                ((Runnable) this.target).run();
                break;
            default:
                ExecutorService executorService = (ExecutorService) this.target;
                try {
                    // Stops new tasks, then waits up to 2 seconds for running ones. If they are
                    // not done, or the wait is interrupted, shutdownNow interrupts them.
                    executorService.shutdown();
                    if (!executorService.awaitTermination(2L, TimeUnit.SECONDS)) {
                        executorService.shutdownNow();
                        return;
                    }
                    return;
                } catch (InterruptedException e11) {
                    Locale locale = Locale.US;
                    executorService.shutdownNow();
                    return;
                }
        }
    }
}
