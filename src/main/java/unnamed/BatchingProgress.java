package unnamed;

/** Progress of a batch. */
public final class BatchingProgress {
}
