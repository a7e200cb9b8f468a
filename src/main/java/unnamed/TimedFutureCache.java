/*
 * Caches the future from a wrapped FutureSupplier for durationMillis and hands the same future out
 * until its entry expires. Flags read from AdSettingsHolder on every load choose the behaviour.
 * With async caching off, a missing or expired entry is replaced inline. With it on, a load can
 * start a fixed-delay CacheRefreshTask, which receives this instance. The first entry is then
 * created under a lock, and an expired entry is replaced while the old future may still be served.
 * cachedFuture holds the current entry, and refreshing records whether that periodic task has been
 * scheduled.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimedFutureCache implements FutureSupplier {
    /**
     * Holds the current TimedFuture entry, or null before the first load.
     */
    public final AtomicReference cachedFuture = new AtomicReference();
    public final CachePolicy policy;
    public final FutureSupplier source;
    public final long durationMillis;
    public final Executor executor;
    public final AnalyticsTracker analytics;
    /**
     * Starts false and is flipped to true by getAndSet when the periodic refresh is scheduled.
     * While it is true, load never replaces an expired entry itself.
     */
    public final AtomicReference refreshing;

    public TimedFutureCache(FutureSupplier futureSupplier, long durationMillis, CachePolicy cachePolicy, ThreadPoolHolder threadPoolHolder, AnalyticsTracker analyticsTracker) {
        Boolean bool = Boolean.FALSE;
        this.policy = cachePolicy;
        this.source = futureSupplier;
        this.durationMillis = durationMillis;
        // The ThreadPoolHolder is kept as the Executor.
        this.executor = threadPoolHolder;
        this.analytics = analyticsTracker;
        this.refreshing = new AtomicReference(bool);
    }

    @Override // unnamed.FutureSupplier
    public final int getState() {
        return this.source.getState();
    }

    @Override // unnamed.FutureSupplier
    public final ListenableFuture load() {
        TimedFuture entry;
        TimedFuture created;
        bb3 asyncFlag = AdFlags.asyncCacheEnabled;
        AdSettingsHolder adSettingsHolder = AdSettingsHolder.instance;
        if (!((Boolean) adSettingsHolder.flags.get(asyncFlag)).booleanValue()) {
            AtomicReference atomicReference = this.cachedFuture;
            TimedFuture current = (TimedFuture) atomicReference.get();
            if (current != null) {
                CachePolicy cachePolicy = current.policy;
                long expiresAt = current.expiresAt;
                cachePolicy.getClass();
                // An expiresAt equal to the current elapsedRealtime still counts as fresh; only a
                // strictly earlier value triggers a reload.
                if (expiresAt >= SystemClock.elapsedRealtime()) {
                    return current.future;
                }
            }
            FutureSupplier futureSupplier = this.source;
            created = new TimedFuture(futureSupplier.load(), this.durationMillis, this.policy);
            atomicReference.set(created);
            entry = created;
        } else {
            bb3 scheduleFlag = AdFlags.scheduledRefreshEnabled;
            // getAndSet means only the call that flips refreshing from false schedules the task,
            // even if several threads pass the flag check together. The first run comes one full
            // durationMillis after scheduling.
            if (((Boolean) adSettingsHolder.flags.get(scheduleFlag)).booleanValue() && !((Boolean) this.refreshing.getAndSet(Boolean.TRUE)).booleanValue()) {
                ExecutorHolder.scheduler.scheduleWithFixedDelay(new CacheRefreshTask(this, 1), this.durationMillis, this.durationMillis, TimeUnit.MILLISECONDS);
            }
            // The lock covers only the creation of the first entry, so concurrent first calls
            // share one source.load. That freshly loaded future is returned directly.
            synchronized (this) {
                AtomicReference atomicReference2 = this.cachedFuture;
                entry = (TimedFuture) atomicReference2.get();
                if (entry == null) {
                    ListenableFuture loaded = this.source.load();
                    atomicReference2.set(new TimedFuture(loaded, this.durationMillis, this.policy));
                    return loaded;
                }
            }
            // When the scheduled refresh owns updates, this block is skipped and the entry's
            // future is returned even if it has expired.
            if (!((Boolean) this.refreshing.get()).booleanValue()) {
                CachePolicy cachePolicy2 = entry.policy;
                long expiresAt2 = entry.expiresAt;
                cachePolicy2.getClass();
                if (expiresAt2 < SystemClock.elapsedRealtime()) {
                    // The expired future is captured before the entry is replaced, so it can still
                    // be served when stale serving is on.
                    ListenableFuture staleFuture = entry.future;
                    FutureSupplier supplier = this.source;
                    TimedFuture refreshed = new TimedFuture(supplier.load(), this.durationMillis, this.policy);
                    this.cachedFuture.set(refreshed);
                    bb3 staleFlag = AdFlags.serveStaleEnabled;
                    // With stale serving off, the caller gets the new load's future and waits for
                    // it.
                    if (!((Boolean) adSettingsHolder.flags.get(staleFlag)).booleanValue()) {
                        return refreshed.future;
                    }
                    bb3 reportFlag = AdFlags.staleServeReportEnabled;
                    // When reporting is on, sends an analytics event with action "scs" and the
                    // source's state as "sid".
                    if (((Boolean) adSettingsHolder.flags.get(reportFlag)).booleanValue()) {
                        LargeKeyCipher event = this.analytics.newEvent();
                        event.put("action", "scs");
                        event.put("sid", String.valueOf(supplier.getState()));
                        event.send();
                    }
                    // Hand out the expired future while the fresh one is loading
                    return staleFuture;
                }
            }
        }
        // Reached for a new synchronous entry, or for an async entry that is still fresh or
        // managed by the scheduled refresh.
        return entry.future;
    }
}
