package unnamed;

/** A value of a keyed configuration. */
public class ConfigValue {
    /** The placeholder an image view falls back to (DispatchRunnable kind 4). */
    public static final android.graphics.drawable.Drawable DEFAULT_DRAWABLE =
            new android.graphics.drawable.ColorDrawable(android.graphics.Color.LTGRAY);

    /** The coins earned with rewarded ads, an int in the paywall preferences (26). */
    public static final String COINS = "coins";
    public int kind;

    public ConfigValue() {
    }

    public ConfigValue(int kind) {
        this.kind = kind;
    }

    public static int readInt(android.content.SharedPreferences prefs, FirewallConfig key) {
        return prefs.getInt(COINS, 0);
    }

    public static void writeInt(android.content.SharedPreferences.Editor editor, FirewallConfig key, int value) {
        editor.putInt(COINS, value).apply();
    }
}
