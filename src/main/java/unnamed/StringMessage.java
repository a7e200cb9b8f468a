/*
 * A protobuf-lite style message with one string field. Its single default instance is created and
 * registered with the base class when the class loads.
 */
package unnamed;

public final class StringMessage extends ProtoLiteBase {
    private static final StringMessage DEFAULT_INSTANCE;
    private int bitField;
    private String text = "";

    static {
        StringMessage instance = new StringMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteBase.registerDefaultInstance(StringMessage.class, instance);
    }

    @Override
    public final Object dispatch(int operation) {
        // The operation code is shifted down by one. Code 1 returns the byte 1, 3 the field-info
        // descriptor, 4 a new empty message, 5 a wrapper around the default instance and 6 the
        // default instance itself; code 2 and any other code throw.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StringMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
