/*
 * Converts between CMAC key variants and the output prefix enum in both directions. The
 * serializers and parsers for CMAC keys and parameters are built once, when the class loads. Both
 * parsers are keyed by the same AES-CMAC type URL. An unknown value in either direction throws a
 * GeneralSecurityException that is not declared.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class OutputPrefixTypes {
    public static final ObjectSerializer aesCmacKeyManager;
    public static final ObjectParser aesCmacKeyParser;
    public static final ParamsSerializer aesCmacParamsManager;
    public static final ParamsParser aesCmacParamsParser;

    static {
        // Converted to bytes once and shared by both parsers.
        ByteSequence typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
        aesCmacKeyManager = new ObjectSerializer(CmacKeyData.class, CmacSerializerFunction.KEY);
        aesCmacKeyParser = new ObjectParser(typeUrl, CmacParserFunction.KEY);
        aesCmacParamsManager = new ParamsSerializer(CmacParams.class, CmacSerializerFunction.PARAMS);
        aesCmacParamsParser = new ParamsParser(typeUrl, CmacParserFunction.PARAMS);
    }



    // Returns OutputPrefixType for given variant.
    public static ProtoEnum toPrefixType(CmacVariant codeInProduction) {
        if (CmacVariant.TINK == codeInProduction) {
            return ProtoEnum.TINK;
        }
        if (CmacVariant.CRUNCHY == codeInProduction) {
            return ProtoEnum.CRUNCHY;
        }
        if (CmacVariant.NO_PREFIX == codeInProduction) {
            return ProtoEnum.RAW;
        }
        if (CmacVariant.LEGACY == codeInProduction) {
            return ProtoEnum.LEGACY;
        }
        // Reached for null and for any variant not matched above.
        throw sneakyThrow(new GeneralSecurityException("Unable to serialize variant: " + codeInProduction));
    }


    /**
     * A null prefixType throws a NullPointerException at the switch, before any case is checked.
     */
    public static CmacVariant fromPrefixType(ProtoEnum prefixType) {
        switch (prefixType) {
            case TINK:
                return CmacVariant.TINK;
            case LEGACY:
                return CmacVariant.LEGACY;
            case RAW:
                return CmacVariant.NO_PREFIX;
            case CRUNCHY:
                return CmacVariant.CRUNCHY;
            default:
                throw sneakyThrow(new GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + prefixType.getNumber()));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...) so the compiler sees a RuntimeException being
        // thrown, while the checked exception passed in is what actually propagates; the declared
        // return is never reached.
        throw (T) thrown;
    }

}
