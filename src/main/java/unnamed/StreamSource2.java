/*
 * Contract to create a StreamHandle from a ByteWriter and a long position, and to release.
 */
package unnamed;

public interface StreamSource2 {
    StreamHandle create(ByteWriter writer, long position);

    void release();
}
