package unnamed;

import android.content.SharedPreferences;

/**
 * Preference writes under the names the screens call.
 */
public final class PriceLabelFactory {
    public static void putFlag(Object keys, SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static void putBoolean(Object keys, SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /** Shows a paywall plan's text and gives the empty label of that plan. */
    public static PriceLabel create(android.widget.TextView view, String text) {
        view.setText(text);
        return new PriceLabel();
    }

    /** Appends the parts to the builder and gives its text. */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
