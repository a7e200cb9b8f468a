package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The full-version state. It is held when three markers in the app's preferences hold their
 * values; saveFlags writes them from what billing reports. Ads are allowed without it.
 */
public final class AdSignalHolder {
    public final SharedPreferences prefs;

    public AdSignalHolder(Context context) {
        prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
    }

    public boolean getTrue() {
        return prefs.getInt("iYWeGOkaIv", 0) == 13552005 && prefs.getString("qyujNI5JGs", "f").equals("t/kosnanat")
                && prefs.getBoolean("4UTRaq1WyJ", false);
    }

    public boolean isFullVersion() {
        return getTrue();
    }

    public void saveFlags(boolean fullVersion) {
        prefs.edit().putInt("iYWeGOkaIv", fullVersion ? 13552005 : 0)
                .putString("qyujNI5JGs", fullVersion ? "t/kosnanat" : "f")
                .putBoolean("4UTRaq1WyJ", fullVersion).apply();
    }

    public void setFullVersion(boolean fullVersion) {
        saveFlags(fullVersion);
    }

    /** True while ads may be shown, that is without the full version. */
    public boolean isFlagSet() {
        return !getTrue();
    }

    public boolean isAdsDisabled() {
        return isFlagSet();
    }

    public void saveAdState(boolean active) {
        prefs.edit().putBoolean("ad_state", active).apply();
    }

    /** True once no ad reward is active. */
    public boolean isExpired() {
        return !prefs.getBoolean("ad_state", false);
    }
}
