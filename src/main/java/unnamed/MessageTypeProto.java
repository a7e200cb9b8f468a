/*
 * Wraps a single ProtoCategory, kept as its int number, in the StreamSource message scheme. A
 * default instance registered when the class loads backs the builder, the layout and a lazily
 * built parser, and dynamicMethod returns each of them by operation index.
 */
package unnamed;

public final class MessageTypeProto extends StreamSource {

    private static final MessageTypeProto DEFAULT_INSTANCE;

    static {
        MessageTypeProto defaultInstance = new MessageTypeProto();
        DEFAULT_INSTANCE = defaultInstance;
        StreamSource.register(MessageTypeProto.class, defaultInstance);
    }

    /**
     * Keeps the raw number, so a value with no constant is kept as it is; getType reports it as
     * UNRECOGNIZED.
     */
    private int type_;
    private static volatile MessageParser PARSER;

    public static MessageTypeBuilder newBuilder() {
        return (MessageTypeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageTypeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoCategory getType() {
        ProtoCategory protoCategory = ProtoCategory.forNumber(type_);
        return protoCategory == null ? ProtoCategory.UNRECOGNIZED : protoCategory;
    }

    public final void setType(ProtoCategory protoCategory) {
        // A null category throws NullPointerException when getNumber is called.
        this.type_ = protoCategory.getNumber();
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int op, StreamSource other) {
        // For example, index 4 yields a MessageTypeBuilder over the default instance, index 6 the
        // shared parser, and index 1 falls through to the throw.
        switch (ViewAnimations.toIndex(op)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectContainer = {""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objectContainer);
            case 3:
                return new MessageTypeProto();
            case 4:
                return new MessageTypeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Only the first caller to find PARSER null under the lock creates it; later
                // callers reuse the volatile value.
                MessageParser messageTypeProtoParser = PARSER;
                if (messageTypeProtoParser == null) {
                    synchronized (MessageTypeProto.class) {
                        messageTypeProtoParser = PARSER;
                        if (messageTypeProtoParser == null) {
                            messageTypeProtoParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageTypeProtoParser;
                        }
                    }
                }
                return messageTypeProtoParser;
            }
            default:
                throw null;
        }
    }
}
