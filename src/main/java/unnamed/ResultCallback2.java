/*
 * Callback with a single method that receives a ScanEvent.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(ScanEvent scanEvent);
}
