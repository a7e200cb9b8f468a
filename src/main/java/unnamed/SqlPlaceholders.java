package unnamed;

import androidx.room.util.StringUtil;

/**
 * Appends count "?" placeholders separated by commas.
 */
public final class SqlPlaceholders {
    public static void append(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
