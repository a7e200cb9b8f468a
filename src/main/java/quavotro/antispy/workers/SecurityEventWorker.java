package quavotro.antispy.workers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import quavotro.antispy.database.DBManager;

import unnamed.DispatchRunnable3;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SecurityEventWorker extends ListenableWorker {
    public SecurityEventWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void schedulePeriodicWork(Context context){
        WorkManager workManager = WorkManager.getInstance(context);
        // Runs wait only while the battery is low, not for network, charging or storage.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(true)
                .setRequiresCharging(false)
                .setRequiresStorageNotLow(false)
                .build();

        // Random initial delay within the first day spreads the runs across devices
        PeriodicWorkRequest security_work_req =
                new PeriodicWorkRequest.Builder(SecurityEventWorker.class, 24, TimeUnit.HOURS)
                        .setConstraints(constraints)
                        .setInitialDelay((new Random()).nextInt(24 * 60) , TimeUnit.MINUTES)
                        .build();

        // KEEP leaves an already enqueued "SecurityEventWorker" untouched, so calling this again
        // neither restarts the 24-hour cycle nor draws a new random delay.
        workManager.enqueueUniquePeriodicWork("SecurityEventWorker", ExistingPeriodicWorkPolicy.KEEP, security_work_req);
    }

    /**
     * The future completes only after DispatchRunnable3 (17) has counted the unread events on
     * DBManager.executor and SecurityEventRunnable has posted the summary on the main thread; it
     * always reports success, never failure or retry.
     */
    @NonNull
    @Override
    public final ListenableFuture<Result> startWork() {
        ResolvableFuture<Result> future = ResolvableFuture.create();
        DBManager dbManager = DBManager.getDatabase(getApplicationContext());
        DBManager.executor.execute(new DispatchRunnable3(this, dbManager, future, 17));
        return future;
    }
}
