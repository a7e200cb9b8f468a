/*
 * Adds no behaviour to Task and only passes a kind and two objects to its constructor.
 */
package unnamed;

public final class ReceiverRegistration extends Task {

    public ReceiverRegistration(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
