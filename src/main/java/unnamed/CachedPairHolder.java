/*
 * Immutable pair that binds a cache key to its value in a single object.
 */
package unnamed;

public final class CachedPairHolder {
    public final CacheKey first;
    public final CacheValue second;

    public CachedPairHolder(final CacheKey first, final CacheValue second) {
        this.first = first;
        this.second = second;
    }
}
