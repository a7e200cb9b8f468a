package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services Task (com.google.android.gms.tasks). The steps and listeners of
 * a completed task run as they are added, on the executor given; a success listener added before
 * completion waits for TaskSource.setResult.
 */
public final class PendingTask {
    /** The next step after a success: gets the result, returns the next task. */
    public interface SuccessStep {
        PendingTask then(Object result) throws Exception;
    }

    /** The next step after completion: gets the task, returns the next task. */
    public interface TaskStep {
        PendingTask then(PendingTask task) throws Exception;
    }

    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final List<Runnable> pending = new ArrayList<>();

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.complete = true;
        task.result = result;
        return task;
    }

    public static PendingTask forException(Exception exception) {
        PendingTask task = new PendingTask();
        task.complete = true;
        task.exception = exception;
        return task;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public PendingTask onSuccessTask(SuccessStep step) {
        return onSuccessTask(CoroutineScopeHolder.INSTANCE, step);
    }

    public PendingTask onSuccessTask(Executor executor, SuccessStep step) {
        if (!isSuccessful()) {
            return this;
        }
        PendingTask[] next = new PendingTask[1];
        executor.execute(() -> {
            try {
                next[0] = step.then(result);
            } catch (Exception e) {
                next[0] = forException(e);
            }
        });
        return next[0] != null ? next[0] : new PendingTask();
    }

    public PendingTask continueWithTask(Executor executor, TaskStep step) {
        PendingTask[] next = new PendingTask[1];
        executor.execute(() -> {
            try {
                next[0] = step.then(this);
            } catch (Exception e) {
                next[0] = forException(e);
            }
        });
        return next[0] != null ? next[0] : new PendingTask();
    }

    public PendingTask addOnCompleteListener(CompleteListener listener) {
        return addOnCompleteListener(CoroutineScopeHolder.INSTANCE, listener);
    }

    /** Runs the listener on the executor once the task completes. */
    public PendingTask addOnCompleteListener(Executor executor, CompleteListener listener) {
        if (complete) {
            executor.execute(() -> listener.onComplete(this));
        } else {
            pending.add(() -> executor.execute(() -> listener.onComplete(this)));
        }
        return this;
    }

    /** Runs the callback with the result once the task has succeeded. */
    public PendingTask addListener(Executor executor, ResolutionCallback callback) {
        if (isSuccessful()) {
            executor.execute(() -> callback.onResolution(result));
        } else if (!complete) {
            pending.add(() -> executor.execute(() -> callback.onResolution(result)));
        }
        return this;
    }
}
