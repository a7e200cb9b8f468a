package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The discount for users without the full version: it runs for 24 hours from the first time it is
 * started, and is available while time remains.
 */
public final class DiscountTimer {
    public static final long DURATION = 24L * 60 * 60 * 1000;

    public final SharedPreferences prefs;
    public long endTime;

    public DiscountTimer(Context context) {
        prefs = context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);
    }

    public void start() {
        endTime = prefs.getLong("discount_end", 0L);
        if (endTime == 0L) {
            endTime = System.currentTimeMillis() + DURATION;
            prefs.edit().putLong("discount_end", endTime).apply();
        }
    }

    public long getRemainingMillis() {
        return endTime - System.currentTimeMillis();
    }

    public boolean isDiscountAvailable() {
        return getRemainingMillis() > 0;
    }
}
