package unnamed;

/** Stand-in for a library internal under its lost name (a serial executor's task guard): only the members TaskRunnable uses. */
public interface GuardedTask {
    void release();
}
