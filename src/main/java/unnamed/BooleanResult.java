/*
 * Holds one boolean, fixed when the object is constructed.
 */
package unnamed;

public final class BooleanResult {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
