package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Reads an image header byte by byte.
 */
public interface ByteSource {
    long skip(long count);

    int readUnsignedShort();

    short readByte();

    int readBytes(int count, byte[] buffer);
}
