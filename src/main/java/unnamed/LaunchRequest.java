package unnamed;

/** A minimal piece of an activity-result registry: the permission requests waiting for their result, by key. */
public final class LaunchRequest {
    public final String key;

    public LaunchRequest(String key) {
        this.key = key;
    }
}
