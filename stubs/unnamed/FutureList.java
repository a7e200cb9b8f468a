package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class FutureList extends FutureSequence {
    public static final FutureSequence EMPTY = new FutureSequence();
    public final List items;

    public FutureList(List items) {
        this.items = items;
    }

    public static FutureList copyOf(List items) {
        return new FutureList(new ArrayList(items));
    }
}
