/*
 * Message type with name and value strings, a config sub-message and presence bits. dynamicMethod
 * switches on the operation code minus one. It returns a byte 1, field info, a new instance, a
 * wrapper around the default instance, the default instance itself, or the parser.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessageBase
{
    private int bitField;
    private String name;
    private String value;
    private ProtoConfig config;
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    public SettingsMessage2() {
        // Both strings start empty rather than null.
        name = "";
        value = "";
    }

    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
        case 0: {
            return (byte)1;
        }
        case 2: {
            final Object[] array = {"", "", "", ""};
            final SettingsMessage2 default_INSTANCE = SettingsMessage2.DEFAULT_INSTANCE;
            final String s = "";
            return new ProtoInfo(default_INSTANCE, s, array);
        }
        case 3: {
            return new SettingsMessage2();
        }
        case 4: {
            return new DefaultInstanceView(SettingsMessage2.DEFAULT_INSTANCE);
        }
        case 5: {
            return SettingsMessage2.DEFAULT_INSTANCE;
        }
        case 6: {
            ProtoParser protoParser;
            // Double-checked locking on the class with a volatile field: the parser is built at
            // most once from the default instance and then shared by all callers.
            if ((protoParser = SettingsMessage2.PARSER) == null) {
                synchronized (SettingsMessage2.class) {
                    if ((protoParser = SettingsMessage2.PARSER) == null) {
                        protoParser = (SettingsMessage2.PARSER = new DefaultProtoParser(SettingsMessage2.DEFAULT_INSTANCE));
                    }
                }
            }
            return protoParser;
        }
        default: {
            throw null;
        }
        }
    }
    
    static {
        ProtoMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE = new SettingsMessage2());
    }
}
