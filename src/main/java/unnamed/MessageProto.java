/*
 * Holds a message with a string id, an enum type and a byte payload, on the StreamSource base. A
 * default instance is registered when the class loads and is the template for builders, parsing
 * and the layout descriptor. dynamicMethod hands these out by operation index, and it creates the
 * parser lazily, at most once.
 */
package unnamed;

public final class MessageProto extends StreamSource {

    private static final MessageProto DEFAULT_INSTANCE;

    static {
        MessageProto defaultInstance = new MessageProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the default instance with the base class lets class-based lookups find this
        // prototype.
        StreamSource.register(MessageProto.class, defaultInstance);
    }

    /**
     * Starting values match the default instance: an empty id, type number 0 and the EMPTY
     * payload.
     */
    private String id_ = "";
    private int type_;
    private ByteString2 payload_ = ByteString2.EMPTY;
    private static volatile MessageParser PARSER;

    public static MessageProto parseFrom(final byte[] data, ExtensionLookup extensionLookup) {
        // Parses the whole array against the default instance, and verifyInitialized rejects an
        // incomplete result before the cast.
        StreamSource result = StreamSource.parsePartial(DEFAULT_INSTANCE, data, data.length, extensionLookup);
        StreamSource.verifyInitialized(result);
        return (MessageProto) result;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString2 getPayload() {
        return payload_;
    }

    public final ProtoEnum getType() {
        // A type number with no matching constant yields UNRECOGNIZED rather than null.
        ProtoEnum protoEnum = ProtoEnum.forNumber(type_);
        return protoEnum == null ? ProtoEnum.UNRECOGNIZED : protoEnum;
    }

    public final void setId(String s) {
        // getClass throws NullPointerException on a null argument, so id_ never holds null.
        s.getClass();
        this.id_ = s;
    }

    public final void setPayload(ByteString2 byteString) {
        byteString.getClass();
        this.payload_ = byteString;
    }

    public final void setType(ProtoEnum protoEnum) {
        // Only the number is stored, and getType maps it back to a constant.
        this.type_ = protoEnum.getNumber();
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int op, StreamSource other) {
        // Index 0 returns byte 1, 2 the layout, 3 a fresh instance, 4 a builder, 5 the default
        // instance and 6 the parser; every other index reaches the throw.
        switch (ViewAnimations.toIndex(op)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectContainer = {"", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objectContainer);
            case 3:
                return new MessageProto();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: once PARSER is set, the volatile read skips the lock,
                // and the second read inside the lock stops two threads from each building a
                // LazyParser.
                MessageParser messageProtoParser = PARSER;
                if (messageProtoParser == null) {
                    synchronized (MessageProto.class) {
                        messageProtoParser = PARSER;
                        if (messageProtoParser == null) {
                            messageProtoParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = messageProtoParser;
                        }
                    }
                }
                return messageProtoParser;
            }
            default:
                throw null;
        }
    }

    public final String getId() {
        return id_;
    }
}
