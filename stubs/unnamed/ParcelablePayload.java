package unnamed;

import android.os.Parcel;

/** Stand-in for a Play services internal (not served here): only the members ServiceDispatcher calls. */
public interface ParcelablePayload {
    void writeToParcel(Parcel parcel, int flags);
}
