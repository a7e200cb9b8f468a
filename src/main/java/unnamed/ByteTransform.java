/*
 * Contract for turning the slice of data given by offset and length into a byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] apply(byte[] data, int offset, int length);
}
