package unnamed;

/**
 * Stand-in for Play in-app update's request steps: the connect step runs the request step, and
 * the request step answers "no update available" (status 1).
 */
public final class ReviewRequestTask implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object argument;
    public final Object next;

    public ReviewRequestTask(Object owner, TaskSource source, Object argument, Object next) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.next = next;
    }

    @Override
    public void run() {
        if (next instanceof Runnable) {
            ((Runnable) next).run();
        } else {
            source.setResult(new RequestResult(1));
        }
    }
}
