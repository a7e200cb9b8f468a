/*
 * Checked exception that wraps an underlying exception together with the TaskDescriptor it came
 * from.
 */
package unnamed;

public final class TaskFailureException extends Exception {
    public final TaskDescriptor cause;

    public TaskFailureException(Exception exc, TaskDescriptor descriptor) {
        super(exc);
        this.cause = descriptor;
    }
}
