package unnamed;

import java.util.ArrayDeque;

/**
 * The fragments that launched activities for a result, oldest first, and where they are kept.
 */
public final class FragmentCoordinator {
    public interface Store {
        HostedFragment findByWho(String who);
    }

    public final ArrayDeque<LaunchedEntry> launchedEntries = new ArrayDeque<>();
    public Store store;
}
