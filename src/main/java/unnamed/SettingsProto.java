/*
 * Defines a protobuf-lite message with a boolean, an int and a nested value. Its single default
 * instance is registered at class load. invokeMethod answers the generated-code dispatch calls by
 * method number.
 */
package unnamed;

public final class SettingsProto extends ProtoLiteBase
{
    private static final SettingsProto DEFAULT_INSTANCE;
    private boolean enabled;
    private int flags;
    private SettingsValue value;
    
    static {
        ProtoLiteBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE = new SettingsProto());
    }
    
    @Override
    public final Object invokeMethod(final int n) {
        // Cases are matched on n - 1: n 6 returns the default instance, 5 a builder, 4 a new
        // message, 3 the field info and 1 a byte 1. Any other n throws null, which raises a
        // NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 5: {
                return SettingsProto.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoBuilder(SettingsProto.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SettingsProto();
            }
            case 2: {
                return new ProtoFieldInfo(SettingsProto.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
}
