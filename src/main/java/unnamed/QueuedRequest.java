package unnamed;

/**
 * A request that waits until its fetcher is set.
 */
public interface QueuedRequest {
    void resume();
}
