package unnamed;

/**
 * Builds a pair from what it holds.
 */
public interface PairBuilder {
    Object buildPair();
}
