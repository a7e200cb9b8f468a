/*
 * Task subclass that passes a kind code and two objects straight to Task.
 */
package unnamed;

public final class PairedBinderHolder extends Task {
    public PairedBinderHolder(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
