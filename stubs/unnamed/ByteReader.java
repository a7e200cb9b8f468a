package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Reads an image header byte by byte (an image-header parser's reader).
 */
public interface ByteReader {
    int readShort2();

    short readByte();

    long skip(long count);

    int readFully(int length, byte[] buffer);
}
