package unnamed;

import java.io.File;

/**
 * Writes a stream to a cache file (an image loader's encoder).
 */
public interface StreamEncoder {
    boolean writeStreamToFile(Object data, File file, WriteOptions options);
}
