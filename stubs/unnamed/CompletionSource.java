package unnamed;

/** Stand-in for a Play services task completion source (not served here): completes with a result. */
public final class CompletionSource {
    public Object result;
    public boolean completed;
    public final Task task = new Task();

    /** Its task, completed without a result. */
    public static final class Task {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }

    public void complete(Object result) {
        this.result = result;
        completed = true;
    }
}
