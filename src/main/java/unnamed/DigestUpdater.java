package unnamed;

import java.security.MessageDigest;

/** Adds an option's value to a cache key's digest (an image loader's cache-key updater). */
public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
