/*
 * Callbacks that report start, progress and stop for an operation identified by an int id.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int id, float progress);

    void onStarted(int id);

    void onStopped(int id);
}
