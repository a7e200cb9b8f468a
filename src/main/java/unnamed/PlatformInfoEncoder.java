/*
 * Writes OS information into an encoder context as four keyed fields: platform as an int, version,
 * buildVersion and a jailbroken boolean. A single shared INSTANCE serves all callers.
 */
package unnamed;

public final class PlatformInfoEncoder implements ValueEncoder {
    public static final PlatformInfoEncoder INSTANCE = new PlatformInfoEncoder();
    public static final FieldKey PLATFORM_KEY = FieldKey.of("platform");
    public static final FieldKey VERSION_KEY = FieldKey.of("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.of("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.of("jailbroken");

    @Override
    public final void encode(final Object input, final Object output) {
        // The input must be an OsInfoValue and the output an EncoderContext. Any other type fails
        // with ClassCastException.
        final OsInfo mobileInfo = (OsInfo) input;
        final EncoderContext encoderContext = (EncoderContext) output;
        encoderContext.addInt(PLATFORM_KEY, ((OsInfoValue) mobileInfo).platform);
        encoderContext.add(VERSION_KEY, ((OsInfoValue) mobileInfo).version);
        encoderContext.add(BUILD_VERSION_KEY, ((OsInfoValue) mobileInfo).buildVersion);
        encoderContext.addBoolean(JAILBROKEN_KEY, ((OsInfoValue) mobileInfo).jailbroken);
    }
}
