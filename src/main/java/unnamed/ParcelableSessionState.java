/*
 * A Parcelable snapshot of a session: an enabled flag, a name, type and status codes, and a
 * timestamp. writeToParcel writes them as numbered fields between begin and end markers, and
 * CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSessionState extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableSessionState> CREATOR = new ExtraParcelCreatorFactory(18);
    public final boolean enabled;
    public final String name;
    public final int typeCode;
    public final int statusCode;
    public final long timestamp;

    public ParcelableSessionState(int type, int status, long timestamp, String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
        // Stores the code that TypeCodes.fromValue returns, minus one, rather than the raw type.
        // The status code below is converted the same way.
        this.typeCode = TypeCodes.fromValue(type) - 1;
        this.statusCode = StatusCodes.fromValue(status) - 1;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        // The returned start position must be handed to endObject so the object can be closed
        // around the fields written in between.
        final int start = ParcelWriter.beginObject(parcel, 20293);
        // Each fixed-size field is preceded by a header with its field number and byte size: 4 for
        // ints and the boolean, 8 for the long.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // The boolean goes out as an int: 1 for true, 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.typeCode);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.endObject(parcel, start);
    }
}
