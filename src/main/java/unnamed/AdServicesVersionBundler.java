/*
 * Works out an integer extension version from feature flags and SDK extension levels, then writes
 * it into a Bundle. fromRequest reads flags from the shared AdSettingsHolder. When the main flag
 * is off, the result holds null and writeTo adds nothing. Otherwise it holds a version, which is 0
 * when no branch applies or a lookup throws.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;

public final class AdServicesVersionBundler implements BundleWriter {
    public final Integer extensionVersion;

    public AdServicesVersionBundler(Integer extensionVersion) {
        this.extensionVersion = extensionVersion;
    }

    public static AdServicesVersionBundler fromRequest(ClientInfo clientInfo) {
        int adServicesVersion = 0;
        AdFlagKey flagKey = AdFlags.adServicesVersionEnabled;
        AdSettingsHolder holder = AdSettingsHolder.instance;
        Object object = holder.flags.get(flagKey);
        Boolean value = (Boolean) object;
        // A disabled flag gives null rather than 0, and this is the only case where writeTo leaves
        // the bundle untouched.
        if (!value.booleanValue()) {
            return new AdServicesVersionBundler(null);
        }
        AdUtil adUtil = AdRuntime.instance.adUtil;
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Devices on R or newer whose R extension level is above 3 read the version at once.
            // All other devices fall back to the flag-gated S check.
            if (sdk >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) > 3) {
                adServicesVersion = SdkExtensions.getExtensionVersion(1000000);
            } else {
                AdFlagKey key2 = AdFlags.sdkExtensionCheckEnabled;
                Object o = holder.flags.get(key2);
                Boolean o1 = (Boolean) o;
                // Example: with the check flag on, client version 40 and a minimum of 30, an S
                // device at extension level 10 yields 10. At level 8 the result stays 0.
                if (o1.booleanValue() && clientInfo.clientVersion >= ((Integer) holder.flags.get(AdFlags.sdkExtensionMinClientVersion)).intValue()) {
                    if (sdk >= Build.VERSION_CODES.S && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) >= 9) {
                        adServicesVersion = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
                    }
                }
            }
        } catch (Exception exception) {
            // Each assignment comes after a call that must return first, so a throwing lookup
            // leaves the version at 0. The error is reported and a result is still built.
            AdRuntime.instance.exceptionReporter.report("AdUtil.getAdServicesExtensionVersion", exception);
        }
        return new AdServicesVersionBundler(adServicesVersion);
    }

    @Override
    public final void writeTo(Object obj) {
        Bundle bundle = (Bundle) obj;
        Integer num = this.extensionVersion;
        if (num != null) {
            bundle.putInt("", num);
        }
    }
}
