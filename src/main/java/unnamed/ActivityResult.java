/*
 * Carries an activity's result code and optional Intent, and writes them to a Parcel as the code,
 * then a 0/1 presence flag, then the Intent only when present.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(1);

    public final int resultCode;

    public final Intent data;

    public ActivityResult(Intent intent, int x) {
        resultCode = x;
        data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityResult{resultCode=");
        int x = resultCode;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code prints as its number,
        // e.g. 5 gives resultCode=5.
        sb.append(x != -1 ? x != 0 ? String.valueOf(x) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int x) {
        parcel.getClass();
        parcel.writeInt(resultCode);
        Intent intent = data;
        // The flag tells a reader whether Intent data follows in the parcel.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, x);
        }
    }
}
