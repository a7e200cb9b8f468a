/*
 * Answers seek requests for media split across several tracks. The segment at currentIndex picks
 * the seek time, plus one later time when the request falls between two of its entries. Every
 * other segment is then searched at those same times, and the smallest byte offset found wins, so
 * a seek starts at the earliest position any segment needs.
 */
package unnamed;

/** A {@link SeekPointProvider} with multiple segments. */
public final class SegmentedSource implements SeekPointProvider {

    public final long startTimeUs;
    public final Track[] segments;
    public final int currentIndex;

    public SegmentedSource(long startTimeUs, Track[] segments, int currentIndex) {
        this.startTimeUs = startTimeUs;
        this.segments = segments;
        this.currentIndex = currentIndex;
    }

    @Override
    public long getStartTimeUs() {
        return startTimeUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public boolean isRealTime() {
        return false;
    }

    /**
     * Returns seek points based on the sample tables of all segments. The smallest available offset is
     * used for each seek point.
     */
    @Override
    public SeekPositions getSeekPoints(long timeUs) {
        if (segments.length == 0) {
            SeekPosition startPoint = SeekPosition.START;
            return new SeekPositions(startPoint, startPoint);
        }

        // -9223372036854775807L marks an unset second time.
        long firstTimeUs = timeUs;
        long firstOffset = Long.MAX_VALUE;
        long secondTimeUs = -9223372036854775807L;
        long secondOffset = -1;

        // With currentIndex -1, the requested time is used as is, and firstOffset comes only from
        // the other segments, staying Long.MAX_VALUE if none has an entry.
        if (currentIndex != -1) {
            SampleTable seekMap = segments[currentIndex].sampleTable;
            int index = seekMap.indexAtOrBefore(timeUs);
            // When indexAtOrBefore finds nothing, indexAtOrAfter is tried; if both return -1, the
            // result is the start position.
            if (index == -1) {
                index = seekMap.indexAtOrAfter(timeUs);
            }
            if (index == -1) {
                SeekPosition startPoint = SeekPosition.START;
                return new SeekPositions(startPoint, startPoint);
            }
            firstTimeUs = seekMap.timesUs[index];
            firstOffset = seekMap.offsets[index];
            // A second point is sought only when the chosen entry lies before timeUs and is not
            // the table's last, and it is kept only if its index differs from the first.
            if (firstTimeUs < timeUs && index < seekMap.size - 1) {
                int secondSeekPointIndex = seekMap.indexAtOrAfter(timeUs);
                if (secondSeekPointIndex != -1 && secondSeekPointIndex != index) {
                    secondTimeUs = seekMap.timesUs[secondSeekPointIndex];
                    secondOffset = seekMap.offsets[secondSeekPointIndex];
                }
            }
        }

        for (int i = 0; i < segments.length; i++) {
            // The current segment is skipped because its offsets already set the starting values.
            if (i == currentIndex) {
                continue;
            }
            SampleTable seekMap = segments[i].sampleTable;
            long[] offsets = seekMap.offsets;
            int index = seekMap.indexAtOrBefore(firstTimeUs);
            if (index == -1) {
                index = seekMap.indexAtOrAfter(firstTimeUs);
            }
            if (index != -1) {
                // Example: if the current segment gave offset 500 and this segment's entry for
                // firstTimeUs has offset 300, firstOffset becomes 300.
                firstOffset = Math.min(offsets[index], firstOffset);
            }
            if (secondTimeUs != -9223372036854775807L) {
                int secondIndex = seekMap.indexAtOrBefore(secondTimeUs);
                if (secondIndex == -1) {
                    secondIndex = seekMap.indexAtOrAfter(secondTimeUs);
                }
                if (secondIndex != -1) {
                    secondOffset = Math.min(offsets[secondIndex], secondOffset);
                }
            }
        }
        SeekPosition firstSeekPoint = new SeekPosition(firstTimeUs, firstOffset);
        if (secondTimeUs == -9223372036854775807L) {
            return new SeekPositions(firstSeekPoint, firstSeekPoint);
        }
        SeekPosition secondSeekPoint = new SeekPosition(secondTimeUs, secondOffset);
        return new SeekPositions(firstSeekPoint, secondSeekPoint);
    }
}
