package unnamed;

/** Work helpers: a new job, and cancelling work by name. */
public final class WorkSpecUtils {
    public static JobHandle newJob() {
        return new JobHandle();
    }

    public static void cancelWork(SupportLog log, String name) {
        log.cancelled.add(name);
    }
}
