/*
 * Declares two callbacks, resume and suspend, each taking and returning nothing.
 */
package unnamed;

public interface TaskCallbacks {
    void resume();

    void suspend();
}
