package unnamed;

/** A suspended caller waiting for a task: resumed with its value or cancelled. */
public interface PendingContinuation {
    void resume(Object value);

    void cancel(Throwable cause);
}
