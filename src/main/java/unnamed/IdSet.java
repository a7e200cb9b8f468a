package unnamed;

import java.util.LinkedHashSet;

/**
 * A set of ids that keeps the order they were added in.
 */
public final class IdSet extends LinkedHashSet {
}
