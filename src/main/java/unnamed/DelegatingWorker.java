/*
 * Adds nothing to er5 and only passes its StreamSource to the superclass constructor.
 */
package unnamed;

public final class DelegatingWorker extends er5 {
    public DelegatingWorker(StreamSource streamSource) {
        super(streamSource);
    }
}
