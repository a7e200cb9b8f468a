package unnamed;

/** The job of one work run, to cancel it. */
public final class JobHandle {
    public boolean cancelled;
}
