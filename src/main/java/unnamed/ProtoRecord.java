/*
 * Message record with a string identifier, a byte-string payload and a kind stored as a zero-based
 * number, built around one default instance created in the static block. The setters reject null,
 * and kind goes through a fixed mapping in both directions. v answers numbered requests with one
 * of these: a marker byte, a description object, a new record, a new builder, the default instance
 * or a shared parser.
 */
package unnamed;

public final class ProtoRecord extends gr5 {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile js5 PARSER;
    private int zzc;
    private String zza = "";
    private ByteString2 zzb = ByteString2.EMPTY;

    public final String getIdentifier() {
        return zza;
    }

    public final void setIdentifier(String str) {
        // getClass() dereferences str, so a null throws NullPointerException before the field
        // changes.
        str.getClass();
        zza = str;
    }

    public final ByteString2 getPayload() {
        return zzb;
    }

    public final void setPayload(ByteString2 byteString) {
        // Applies the same null guard as setIdentifier.
        byteString.getClass();
        zzb = byteString;
    }

    public final void setKind(int rawValue) {
        // 6 marks an unrecognized kind, which has no stored number.
        if (rawValue == 6) {
            EnumValues.rejectUnrecognized();
            throw null;
        }
        int value;
        // Raw kinds 1 to 5 are stored as 0 to 4; for example, 3 becomes 2. Any other value reaches
        // the default branch, where throw null raises NullPointerException.
        switch (rawValue) {
            case 1:
                value = 0;
                break;
            case 2:
                value = 1;
                break;
            case 3:
                value = 2;
                break;
            case 4:
                value = 3;
                break;
            case 5:
                value = 4;
                break;
            case 6:
                value = -1;
                break;
            default:
                throw null;
        }

        zzc = value;
    }

    public final int getKindValue() {
        int kind;
        // Reverses the setKind mapping: stored 0 to 4 come back as 1 to 5. Any other stored number
        // maps to 0, which is then reported as 6.
        switch (zzc) {
            case 0:
                kind = 1;
                break;
            case 1:
                kind = 2;
                break;
            case 2:
                kind = 3;
                break;
            case 3:
                kind = 4;
                break;
            case 4:
                kind = 5;
                break;
            default:
                kind = 0;
        }

        return kind == 0 ? 6 : kind;
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.q();
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object v(int methodToInvoke, gr5 message) {
        ProtoRecord defaultInstance;
        // Each branch returns a different object for the number produced by wv.x. Case 1 and any
        // number outside 0 to 6 throw.
        switch (wv.x(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                defaultInstance = DEFAULT_INSTANCE;
                return new ns5(defaultInstance, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // PARSER is volatile and checked twice, once without the class lock and once
                // inside it. Concurrent first calls therefore share a single LazyParser, and later
                // calls skip locking.
                js5 parser = PARSER;
                if (parser == null) {
                    js5 createdParser;
                    synchronized (ProtoRecord.class) {
                        createdParser = PARSER;
                        if (createdParser == null) {
                            createdParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = createdParser;
                        }
                    }
                    return createdParser;
                }
                return parser;
            }
        }
    }

    static {
        // The default instance is created and stored before it is passed to gr5.t, so newBuilder
        // and getDefaultInstance always find it non-null.
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        gr5.t(ProtoRecord.class, instance);
    }
}
