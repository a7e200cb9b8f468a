/*
 * Lite message with a shared default instance registered at class load. dispatchMethod answers the
 * runtime's numbered requests.
 */
package unnamed;

public final class ProtoConfigMessage extends ProtoLiteBase {
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private long lastUpdateMillis;
    private int count;
    private String name = "";

    static {
        ProtoLiteBase.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Method 1 returns byte 1, method 3 the field info, 4 a new empty message, 5 a holder of
        // the default instance, and 6 the default instance itself. Method 2 and any other value
        // reach throw null, which raises NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new DefaultInstanceHolder(DEFAULT_INSTANCE);
                }
                return new ProtoConfigMessage();
            }
            return new ProtoFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
