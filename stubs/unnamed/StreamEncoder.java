package unnamed;

import java.io.File;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Writes a stream to a cache file (an image loader's encoder).
 */
public interface StreamEncoder {
    boolean writeStreamToFile(Object data, File file, WriteOptions options);
}
