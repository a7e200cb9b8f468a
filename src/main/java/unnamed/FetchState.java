package unnamed;

import java.util.LinkedList;

/**
 * A fetcher's state: the requests waiting for it and the one running.
 */
public final class FetchState {
    public SettingsFetcher fetcher;
    public Object pending = new LinkedList<QueuedRequest>();
    public Object current;
}
