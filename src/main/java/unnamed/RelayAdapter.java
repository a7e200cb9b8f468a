/*
 * Passes a stream source straight to its er5 superclass and adds nothing.
 */
package unnamed;

public final class RelayAdapter extends er5 {
    public RelayAdapter(StreamSource source) {
        super(source);
    }
}
