package unnamed;

/** Told when a work run ends. */
public interface WorkCompletionListener {
    void onWorkFinished(WorkId id, boolean needsReschedule);
}
