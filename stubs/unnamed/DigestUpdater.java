package unnamed;

import java.security.MessageDigest;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Adds an option's value to a cache key's digest (an image loader's cache-key updater).
 */
public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
