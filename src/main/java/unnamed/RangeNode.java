/*
 * Node for a tree of integer ranges. Each node holds start and end, a parent link that the
 * constructor leaves null, and a children map that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class RangeNode {
    public int start;
    public final int end;
    public RangeNode parent;
    public final HashMap children;

    public RangeNode(int start, int end) {
        HashMap hashMap = new HashMap(0);
        this.children = hashMap;
        // Rejects an inverted range such as (5, 3). Equal bounds such as (4, 4) pass.
        if (start > end) {
            Failures.fail();
            throw null;
        }
        this.start = start;
        this.end = end;
        this.parent = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        // The builder capacity is the digit count of the identity hash plus four, the length of
        // "Node".
        int length = String.valueOf(identityHashCode).length();
        return wv.l(new StringBuilder(length + 4), "Node", identityHashCode);
    }
}
