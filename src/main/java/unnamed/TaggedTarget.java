package unnamed;

/**
 * The object that a TaggedDelegate wraps, as ServiceDispatcher 19 holds it.
 */
public class TaggedTarget {
}
