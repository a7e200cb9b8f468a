package unnamed;

/** Runs the pending work of a session. */
public interface SessionRunner {
    void runPending();
}
