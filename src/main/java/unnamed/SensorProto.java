package unnamed;

public final class SensorProto extends ProtoLiteBase
{
    private int bitField;
    private SensorMetadata metadata;
    private SensorPayload payload;
    private static final SensorProto DEFAULT_INSTANCE;
    
    public SensorProto() {
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        switch (n - 1) {
        case 0: {
            return (byte)1;
        }
        case 2: {
            final Object[] objects = {"", "", ""};
            final String info = "";
            final SensorProto defaultInstance = DEFAULT_INSTANCE;
            return new ProtoFieldInfo(defaultInstance, info, objects);
        }
        case 3: {
            return new SensorProto();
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
        ProtoLiteBase.registerDefaultInstance(SensorProto.class, DEFAULT_INSTANCE = new SensorProto());
    }
}
