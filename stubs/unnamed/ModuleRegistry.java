package unnamed;

import java.util.HashMap;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class ModuleRegistry {
    public static final HashMap modules = new HashMap();

    public static String resolvePackage(ModuleRequest request) {
        return request.targetPackage;
    }
}
