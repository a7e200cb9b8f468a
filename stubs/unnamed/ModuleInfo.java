package unnamed;

import android.content.Context;

/** Stand-in for a Play services internal (not served here): only the members SettingsFetcher calls. */
public final class ModuleInfo {
    public String packageName;

    public boolean isCompatible(Context context, ModuleRequest request, boolean strict) {
        return true;
    }

    public boolean isAllowed(ModuleRequest request) {
        return true;
    }
}
