/*
 * A value type for a frame tagged "MLLT" that stores the bytes between references, the bit widths
 * of the byte and millisecond deviations, and arrays of reference byte and millisecond values.
 * Equality and hashing cover all five fields and compare the arrays by content.
 */
package unnamed;

import java.util.Arrays;

public final class LocationLookupFrame extends TaggedFrame {
    public final int bitsForBytesDeviation;
    public final int[] referenceBytes;
    public final int bytesBetweenReferences;
    public final int bitsForMillisDeviation;
    public final int[] referenceMillis;

    /**
     * The arrays are stored as given, not copied, so later changes the caller makes to them alter
     * equals and hashCode.
     */
    public LocationLookupFrame(final int bytesBetweenReferences, final int bitsForBytesDeviation, final int bitsForMillisDeviation, final int[] referenceBytes, final int[] referenceMillis) {
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        this.bitsForMillisDeviation = bitsForMillisDeviation;
        this.referenceBytes = referenceBytes;
        this.referenceMillis = referenceMillis;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {            return true;        }
        // Requires exactly the same class, so an instance of a subclass never equals a
        // LocationLookupFrame.
        if (o == null || LocationLookupFrame.class != o.getClass()) {            return false;        }        LocationLookupFrame other = (LocationLookupFrame) o;
        return (this.bytesBetweenReferences == other.bytesBetweenReferences && this.bitsForBytesDeviation == other.bitsForBytesDeviation && this.bitsForMillisDeviation == other.bitsForMillisDeviation && Arrays.equals(this.referenceBytes, other.referenceBytes) && Arrays.equals(this.referenceMillis, other.referenceMillis)) ? true : false;    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain seeded with 17, where 527 is 17*31, that folds in the three ints
        // and then the two arrays. Arrays.hashCode agrees with Arrays.equals, so equal frames hash
        // equally even when they hold distinct array instances.
        return Arrays.hashCode(this.referenceMillis) + ((Arrays.hashCode(this.referenceBytes) + (((((this.bytesBetweenReferences + 527) * 31) + this.bitsForBytesDeviation) * 31) + this.bitsForMillisDeviation) * 31) * 31);
    }
}
