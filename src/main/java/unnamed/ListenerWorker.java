/*
 * Adds nothing to er5 beyond handing its StreamSource to the superclass.
 */
package unnamed;

public final class ListenerWorker extends er5 {
    public ListenerWorker(StreamSource streamSource) {
        super(streamSource);
    }
}
