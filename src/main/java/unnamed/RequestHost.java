package unnamed;

import java.util.ArrayDeque;

/** A minimal piece of an activity-result registry: the permission requests waiting for their result, by key. */
public final class RequestHost {
    public final ArrayDeque<LaunchRequest> pendingRequests = new ArrayDeque<>();
    public final ResultRegistry registry = new ResultRegistry();
}
