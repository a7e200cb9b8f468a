/*
 * An immutable set of track groups with a check for whether any selected track has a given type.
 * Equality and hashing depend only on the track list.
 */
package unnamed;

public final class TrackSelectionSet {
    public static final TrackSelectionSet EMPTY;
    public final FrozenList tracks;

    static {
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        EMPTY = new TrackSelectionSet(ArrayFrozenList.EMPTY);
        String deviceInfo = MediaUtil.deviceInfo;
        Integer.toString(0, 36);
    }

    public TrackSelectionSet(final ArrayFrozenList tracks) {
        // Stores the result of FrozenList.copyOf, so the set is backed by a FrozenList.
        this.tracks = FrozenList.copyOf(tracks);
    }

    /**
     * Returns false for an empty set. The type is checked per group, so a group of the right type
     * with no selected entry does not count.
     */
    public final boolean hasSelectedTrackOfType(final int trackType) {
        for (int i = 0; i < this.tracks.size(); i++) {
            final TrackGroupInfo groupInfo = (TrackGroupInfo) this.tracks.get(i);
            final boolean[] selected = groupInfo.selected;
            for (int i2 = 0; i2 < selected.length; i2++) {
                if (selected[i2] && groupInfo.group.trackType == trackType) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(final Object other) {
        // Requires the exact same class, so subclasses never compare equal. This keeps equals
        // consistent with hashCode.
        return this == other
                || (other != null
                && TrackSelectionSet.class == other.getClass()
                && this.tracks.equals(((TrackSelectionSet) other).tracks));
    }

    @Override
    public final int hashCode() {
        return this.tracks.hashCode();
    }
}
