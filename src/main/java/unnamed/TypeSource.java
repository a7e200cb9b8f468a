package unnamed;

/**
 * A source of message type information.
 */
public interface TypeSource {
    boolean isSupported(Class type);
}
