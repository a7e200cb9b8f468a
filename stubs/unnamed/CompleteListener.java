package unnamed;

/**
 * Stand-in for the Play services tasks' completion listener.
 */
public interface CompleteListener {
    void onComplete(PendingTask task);
}
