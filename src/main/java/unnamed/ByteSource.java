package unnamed;

/**
 * Reads an image header byte by byte.
 */
public interface ByteSource {
    long skip(long count);

    int readUnsignedShort();

    short readByte();

    int readBytes(int count, byte[] buffer);
}
