/*
 * Immutable track-selection parameters extending SelectionParametersBase. They add seven boolean
 * options, per-renderer selection overrides and a set of disabled renderers, all read from a
 * TrackSelectionParametersBuilder. A static instance is built from a builder with no settings
 * changed. equals compares the base part, the booleans, the disabled-renderer keys and every
 * override map entry. hashCode covers only the base part and the booleans, so equal objects still
 * share a hash.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import j$.util.Objects;

import java.util.Map;
import java.util.Set;

public final class bf2 extends SelectionParametersBase {
    /**
     * Built in the static block from a freshly constructed builder.
     */
    public static final bf2 F;
    public final boolean w;
    public final boolean x;
    public final boolean y;
    public final boolean z;
    public final boolean A;
    public final boolean B;
    public final boolean C;
    public final SparseArray D;
    public final SparseBooleanArray E;

    static {
        TrackSelectionParametersBuilder trackSelectionParametersBuilder = new TrackSelectionParametersBuilder();
        F = new bf2(trackSelectionParametersBuilder);
        String version = Util.VERSION;
        Integer.toString(1000, 36);
        Integer.toString(1001, 36);
        Integer.toString(1002, 36);
        Integer.toString(1003, 36);
        Integer.toString(1004, 36);
        Integer.toString(1005, 36);
        Integer.toString(1006, 36);
        Integer.toString(1007, 36);
        Integer.toString(1008, 36);
        Integer.toString(1009, 36);
        Integer.toString(1010, 36);
        Integer.toString(1011, 36);
        Integer.toString(1012, 36);
        Integer.toString(1013, 36);
        Integer.toString(1014, 36);
        Integer.toString(1015, 36);
        Integer.toString(1016, 36);
        Integer.toString(1017, 36);
        Integer.toString(1018, 36);
    }

    /**
     * The overrides and disabled arrays are stored by reference rather than copied, so later
     * changes to those same array objects show here.
     */
    public bf2(TrackSelectionParametersBuilder trackSelectionParametersBuilder) {
        super(trackSelectionParametersBuilder);
        this.w = trackSelectionParametersBuilder.forceHighestSupportedBitrate;
        this.x = trackSelectionParametersBuilder.forceLowestBitrate;
        this.y = trackSelectionParametersBuilder.allowVideoMixedMimeTypeAdaptiveness;
        this.z = trackSelectionParametersBuilder.allowVideoNonSeamlessAdaptiveness;
        this.A = trackSelectionParametersBuilder.allowAudioMixedMimeTypeAdaptiveness;
        this.B = trackSelectionParametersBuilder.allowAudioMixedSampleRateAdaptiveness;
        this.C = trackSelectionParametersBuilder.allowAudioMixedChannelCountAdaptiveness;
        this.D = trackSelectionParametersBuilder.selectionOverrides;
        this.E = trackSelectionParametersBuilder.rendererDisabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact class check, so an instance of a subclass or of the base class is never
        // equal to this one.
        if (obj != null && bf2.class == obj.getClass()) {
            bf2 parameters = (bf2) obj;
            if (super.equals(parameters) && this.w == parameters.w && this.x == parameters.x && this.y == parameters.y && this.z == parameters.z && this.A == parameters.A && this.B == parameters.B && this.C == parameters.C) {
                SparseBooleanArray otherDisabled = parameters.E;
                SparseBooleanArray disabled = this.E;
                // Disabled renderers are compared as key sets: the sizes must be equal and every
                // key of this array must be present in the other.
                int size = disabled.size();
                if (otherDisabled.size() == size) {
                    for (int i = 0; i < size; i++) {
                        if (otherDisabled.indexOfKey(disabled.keyAt(i)) < 0) {
                            return false;
                        }
                    }
                    SparseArray otherOverrides = parameters.D;
                    SparseArray overrides = this.D;
                    // Both overrides must have the same renderer indexes. For each index, the two
                    // maps must be the same size and every TrackGroupKey must map to equal values;
                    // null values are allowed through Objects.equals.
                    int overridesSize = overrides.size();
                    if (otherOverrides.size() == overridesSize) {
                        for (int i = 0; i < overridesSize; i++) {
                            int indexOfKey = otherOverrides.indexOfKey(overrides.keyAt(i));
                            if (indexOfKey < 0) {
                                return false;
                            }
                            // The values are cast to Map, so every overrides entry must be a Map.
                            Map map = (Map) overrides.valueAt(i);
                            Map otherMap = (Map) otherOverrides.valueAt(indexOfKey);
                            int mapSize = map.size();
                            if (otherMap.size() != mapSize) {
                                return false;
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                TrackGroupKey trackGroupKey = (TrackGroupKey) entry.getKey();
                                if (!otherMap.containsKey(trackGroupKey) || !Objects.equals(entry.getValue(), otherMap.get(trackGroupKey))) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The multipliers are powers of 31: 961 is 31 squared and 28629151 is 31 to the fifth.
        // Each true boolean therefore adds a fixed weighted amount. The overrides and disabled
        // sets are left out, which stays consistent with equals because equal objects have equal
        // booleans and base parts.
        return ((((((((super.hashCode() + 31) * 31 + (this.w ? 1 : 0)) * 961 + (this.x ? 1 : 0)) * 961 + (this.y ? 1 : 0)) * 28629151
                + (this.z ? 1 : 0)) * 31 + (this.A ? 1 : 0)) * 31 + (this.B ? 1 : 0)) * 961 + (this.C ? 1 : 0)) * 31;
    }
}
