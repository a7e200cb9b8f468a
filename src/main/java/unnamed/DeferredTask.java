/*
 * Wraps one of three targets with a time so it can be run later as a Runnable. The constructor
 * that is used fixes the id, and run switches on that id to cast the target back and hand it the
 * stored time.
 */
package unnamed;

import j$.util.Objects;

public final class DeferredTask implements Runnable {
    /**
     * 0 for a SessionTracker, 1 for an AdSessionController, 2 for a DelayedRunner; run casts
     * target according to this value, so the two must stay paired.
     */
    public final int id;
    public final Object target;
    public final long time;

    public DeferredTask(AdSessionController adSessionController, long time) {
        this.id = 1;
        this.target = adSessionController;
        this.time = time;
    }

    public DeferredTask(SessionTracker tracker, long time) {
        this.id = 0;
        this.time = time;
        Objects.requireNonNull(tracker);
        this.target = tracker;
    }

    public DeferredTask(DelayedRunner runner, long time) {
        this.id = 2;
        this.time = time;
        Objects.requireNonNull(runner);
        this.target = runner;
    }

    @Override
    public final void run() {
        final int id = this.id;
        final long time = this.time;
        final Object target = this.target;
        // Id 0 starts the tracker at time, and id 1 updates the controller's session with true and
        // time.
        switch (id) {
            case 0 -> ((SessionTracker) target).onScheduledStart(time);
            case 1 -> {
                AdSessionController adSessionController = (AdSessionController) target;
                adSessionController.session.update(true, time);
            }
            // Only id 2 reaches here. The tracker is read from the runner's owner and checked
            // before it is ended at time, and then the runner's pending field is cleared.
            default -> {
                DelayedRunner runner = (DelayedRunner) target;
                SessionTracker tracker = ((MeasurementService) runner.owner).sessionTracker;
                MeasurementService.checkInitialized(tracker);
                tracker.onScheduledEnd(time);
                runner.pending = null;
            }
        }
    }
}
