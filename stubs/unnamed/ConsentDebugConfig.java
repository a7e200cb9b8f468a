package unnamed;

/** Stand-in for the consent SDK's request settings (not served here): debug mode and the device's debug settings. */
public final class ConsentDebugConfig {
    public final boolean debug;
    public final DebugDeviceInfo deviceInfo;

    public ConsentDebugConfig(boolean debug, DebugDeviceInfo deviceInfo) {
        this.debug = debug;
        this.deviceInfo = deviceInfo;
    }
}
