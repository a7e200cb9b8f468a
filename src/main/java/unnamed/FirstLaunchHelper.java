package unnamed;

import android.content.Context;

import java.util.Random;

import quavotro.antispy.workers.SecurityEventWorker;

/**
 * Runs once, on the first launch: picks the order of the main screen's feature cards (1, 2 or 3)
 * that this install keeps, and schedules the daily security-events summary.
 */
public final class FirstLaunchHelper {
    public static final FirstLaunchHelper INSTANCE = new FirstLaunchHelper();

    public void run(Context context) {
        context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).edit()
                .putInt("64gVlVnKe3", 1 + new Random().nextInt(3)).apply();
        SecurityEventWorker.schedulePeriodicWork(context);
    }
}
