/*
 * Keeps one eagerly built WorkLogger, and get returns that same object every time.
 */
package unnamed;

/** WorkManager's logger. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }
}
