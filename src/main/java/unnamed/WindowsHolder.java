package unnamed;

/**
 * Runs a step with its parameters once a scan succeeds, or tells its failure listener.
 */
public abstract class WindowsHolder {
    public StateHolderApi failureListener;

    public abstract Object params();

    public abstract void handle(Object previous, Object params);
}
