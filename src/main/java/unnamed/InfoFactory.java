package unnamed;

/**
 * Gives the message info of a message class.
 */
public interface InfoFactory {
    boolean isSupported(Class type);
}
