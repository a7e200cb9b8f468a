/*
 * Combines several loaders, each paired with a list of track types, and answers loading questions
 * for the whole group. The timestamp queries skip children that report Long.MIN_VALUE and take the
 * minimum of the rest. The next-timestamp query prefers children whose types include 1, 2 or 4,
 * and remembers the last such value in lastTimestamp for later calls. selectTracks offers the
 * request to lagging children in repeated rounds until a round makes no progress, and seekTo is
 * forwarded to every child.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class rj6 implements km6 {
    public final l75 children;
    public long lastTimestamp;

    /**
     * The two lists are paired by index and must have the same size, which ArgChecks.require
     * checks before any entry is built. Entries go into an array that starts at capacity 4 and is
     * copied into a larger one whenever CapacityMath returns more than the current length. n65.p
     * then wraps the first count elements.
     */
    public rj6(List list, List list2) {
        ListSentinel sentinel = n65.t;
        CountChecks.checkNonNegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        int size = list.size();
        int size2 = list2.size();
        int index = 0;
        ArgChecks.require(size == size2);
        int count = 0;
        while (index < list.size()) {
            TrackTypedLoader entry = new TrackTypedLoader((km6) list.get(index), (List) list2.get(index));
            int length = elements.length;
            int newCount = count + 1;
            int capacity = CapacityMath.newCapacity(length, newCount);
            if (capacity > length) {
                elements = Arrays.copyOf(elements, capacity);
            }
            elements[count] = entry;
            index++;
            count = newCount;
        }
        this.children = n65.p(elements, count);
        // -9223372036854775807 is Long.MIN_VALUE + 1. Here it marks that no typed timestamp has
        // been seen yet, which keeps it distinct from the Long.MIN_VALUE result.
        this.lastTimestamp = -9223372036854775807L;
    }

    @Override // unnamed.km6
    public final boolean hasPendingWork() {
        for (int i = 0; i < this.children.v; i++) {
            if (((TrackTypedLoader) this.children.get(i)).loader.hasPendingWork()) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.km6
    public final long getNextTimestampUs() {
        long typedMin = Long.MAX_VALUE;
        long overallMin = Long.MAX_VALUE;
        for (int i = 0; i < this.children.v; i++) {
            TrackTypedLoader child = (TrackTypedLoader) this.children.get(i);
            long nextTimestampUs = child.loader.getNextTimestampUs();
            n65 trackTypes = child.trackTypes;
            // Only children whose types include 1, 2 or 4 feed typedMin; every child with a value
            // feeds overallMin.
            if ((trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && nextTimestampUs != Long.MIN_VALUE) {
                typedMin = Math.min(typedMin, nextTimestampUs);
            }
            if (nextTimestampUs != Long.MIN_VALUE) {
                overallMin = Math.min(overallMin, nextTimestampUs);
            }
        }
        // Example: a child of type 1 at 5000 and a child of other types at 3000 give typedMin
        // 5000, which is stored and returned. If later only the other child reports 3000, the
        // stored 5000 is returned instead.
        if (typedMin != Long.MAX_VALUE) {
            this.lastTimestamp = typedMin;
            return typedMin;
        }
        if (overallMin != Long.MAX_VALUE) {
            long last = this.lastTimestamp;
            if (last == -9223372036854775807L) {
                return overallMin;
            }
            return last;
        }
        // Every child reported Long.MIN_VALUE, or there are no children, so the group reports
        // Long.MIN_VALUE too.
        return Long.MIN_VALUE;
    }

    @Override // unnamed.km6
    public final long getMinTimestampUs() {
        long result;
        long min = Long.MAX_VALUE;
        for (int i = 0; i < this.children.v; i++) {
            long minTimestampUs = ((TrackTypedLoader) this.children.get(i)).loader.getMinTimestampUs();
            if (minTimestampUs != Long.MIN_VALUE) {
                min = Math.min(min, minTimestampUs);
            }
        }
        // A min still at Long.MAX_VALUE means no child contributed a value, so it maps back to
        // Long.MIN_VALUE.
        if (min == Long.MAX_VALUE) {
            result = Long.MIN_VALUE;
        } else {
            result = min;
        }
        return result;
    }

    @Override // unnamed.km6
    public final boolean selectTracks(LoadRequest request) {
        boolean withinPosition;
        boolean childProgressed;
        boolean anyProgress = false;
        // Each round recomputes the group minimum. The loop ends when every child reports
        // Long.MIN_VALUE or a round makes no progress, and the result says whether any round
        // progressed.
        while (true) {
            long minTimestampUs = getMinTimestampUs();
            if (minTimestampUs == Long.MIN_VALUE) {
                return anyProgress;
            }
            boolean roundProgress = false;
            for (int i = 0; i < this.children.v; i++) {
                TrackTypedLoader child = (TrackTypedLoader) this.children.get(i);
                long childMinTimestampUs = child.loader.getMinTimestampUs();
                // A child reporting Long.MIN_VALUE is never within position and cannot match the
                // group minimum inside this loop, so it is never called.
                if (childMinTimestampUs == Long.MIN_VALUE || childMinTimestampUs > request.positionUs) {
                    withinPosition = false;
                } else {
                    withinPosition = true;
                }
                // A child is called if it sits at the group minimum, or if its own minimum is at
                // or before request.positionUs.
                if (childMinTimestampUs == minTimestampUs || withinPosition) {
                    childProgressed = child.loader.selectTracks(request);
                } else {
                    childProgressed = false;
                }
                // Every eligible child is still called in the round. Progress from any one of them
                // is enough to start another round.
                roundProgress |= childProgressed;
            }
            if (!roundProgress) {
                return anyProgress;
            }
            anyProgress = true;
        }
    }

    @Override // unnamed.km6
    public final void seekTo(long positionUs) {
        // Each seek goes to the TrackTypedLoader wrapper, not straight to its inner loader.
        for (int i = 0; i < this.children.v; i++) {
            ((TrackTypedLoader) this.children.get(i)).seekTo(positionUs);
        }
    }
}
