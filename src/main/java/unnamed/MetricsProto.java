/*
 * Message type with a header, a body and presence bits. dynamicMethod takes an operation code and
 * switches on the code minus one. For example, code 4 lands on case 3 and returns a fresh
 * instance, and code 6 returns the shared default instance registered during class initialization.
 */
package unnamed;

public final class MetricsProto extends ProtoLiteBase
{
    private int bitField;
    private MetricsHeader header;
    private MetricsBody body;
    private static final MetricsProto DEFAULT_INSTANCE;
    
    public MetricsProto() {
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
        case 0: {
            // Code 1 returns the value 1 as a byte.
            return (byte)1;
        }
        case 2: {
            final Object[] objects = {"", "", ""};
            final String info = "";
            final MetricsProto defaultInstance = DEFAULT_INSTANCE;
            return new ProtoFieldInfo(defaultInstance, info, objects);
        }
        case 3: {
            return new MetricsProto();
        }
        case 4: {
            return new DefaultInstanceHolder(DEFAULT_INSTANCE);
        }
        case 5: {
            return DEFAULT_INSTANCE;
        }
        default: {
            throw null;
        }
        }
    }
    
    static {
        ProtoLiteBase.registerDefaultInstance(MetricsProto.class, DEFAULT_INSTANCE = new MetricsProto());
    }
}
