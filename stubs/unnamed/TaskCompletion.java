package unnamed;

/** Stand-in for a Play services internal (not served here): only the members ServiceDispatcher calls. */
public final class TaskCompletion {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
