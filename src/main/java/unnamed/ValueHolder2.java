/*
 * A mutable public slot for one HeldItem, null until assigned.
 */
package unnamed;

public final class ValueHolder2 {

    public HeldItem value;


}
