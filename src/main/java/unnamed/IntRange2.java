/*
 * An integer range whose equality, hashing and text form depend only on the s and t fields, with
 * any range where s exceeds t treated as empty.
 */
package unnamed;

public final class IntRange2 extends gt0 {
    public IntRange2(int start, int end, int step) {
        super(start, end, step);
    }

    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);


    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange2) {
            // All empty ranges are equal whatever their bounds, and step is never compared.
            if (isEmpty() && ((IntRange2) other).isEmpty()) {
                return true;
            }
            gt0 it = (IntRange2) other;
            return this.s == it.s && this.t == it.t;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fixed -1 gives every empty range the same hash, keeping hashCode consistent with
        // equals.
        if (isEmpty()) return -1;
        return (this.s * 31 + this.t);
    }

    @Override
    public boolean isEmpty() {
        return this.s > this.t;
    }

    @Override
    public String toString() {
        return this.s + ".." + this.t;
    }
}
