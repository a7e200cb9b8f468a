/*
 * A Node subclass that adds no members of its own.
 */
package unnamed;

public class TypedNode extends Node {
}
