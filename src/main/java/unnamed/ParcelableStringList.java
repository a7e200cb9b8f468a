/*
 * A Parcelable pair of a list and a label, written as fields 1 and 2 between begin and end object
 * markers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableStringList extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelCreatorFactory(21);
    public final List items;
    public final String label;

    /**
     * Stores the given list itself, not a copy, so later changes to it by the caller show up in
     * this object.
     */
    public ParcelableStringList(final String label, final ArrayList items) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        final int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.items);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.endObject(parcel, start);
    }
}
