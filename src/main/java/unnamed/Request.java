/*
 * Marker interface without members; any class may implement it.
 */
package unnamed;

public interface Request {
}
