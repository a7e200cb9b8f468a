package unnamed;

/** A source of message schema information by type. */
public interface MessageInfoSource {
    boolean supportsType(Class<?> type);

    MessageInfo createFactory(Class<?> type);
}
