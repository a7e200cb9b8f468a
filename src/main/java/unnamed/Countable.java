/*
 * A type that reports a count of its elements through size().
 */
package unnamed;

public interface Countable {
    int size();
}
