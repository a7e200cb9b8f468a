/*
 * Immutable record of one network connection: owning uid and pid, protocol, start and end times,
 * and source and destination address and port. writeToParcel serializes it as one header-framed
 * block of nine numbered fields. CREATOR, built by ParcelCreatorFactory, is the Parcelable.Creator
 * used to rebuild records from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionRecord extends BaseParcelable {
   public static final Parcelable.Creator<ConnectionRecord> CREATOR = new ParcelCreatorFactory(23);
   public final String destAddress;
   public final int destPort;
   public final long endTime;
   public final int pid;
   public final int protocol;
   public final String sourceAddress;
   public final int sourcePort;
   public final long startTime;
   public final int uid;

   public ConnectionRecord(int uid, int pid, int protocol, long startTime, long endTime, String sourceAddress, String destAddress, int sourcePort, int destPort) {
      this.uid = uid;
      this.pid = pid;
      this.protocol = protocol;
      this.startTime = startTime;
      this.endTime = endTime;
      this.sourceAddress = sourceAddress;
      this.destAddress = destAddress;
      this.sourcePort = sourcePort;
      this.destPort = destPort;
   }

   /**
    * Each numeric field is preceded by a header carrying its field number and byte size, 4 for an
    * int and 8 for a long; strings go through writeString with their number. The value returned by
    * beginHeader must be handed to endHeader to close the block, and fields 1 to 9 keep fixed
    * numbers.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.uid);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.pid);
      ParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.protocol);
      ParcelWriter.writeHeader(parcel, 4, 8);
      parcel.writeLong(this.startTime);
      ParcelWriter.writeHeader(parcel, 5, 8);
      parcel.writeLong(this.endTime);
      ParcelWriter.writeString(parcel, 6, this.sourceAddress);
      ParcelWriter.writeString(parcel, 7, this.destAddress);
      ParcelWriter.writeHeader(parcel, 8, 4);
      parcel.writeInt(this.sourcePort);
      ParcelWriter.writeHeader(parcel, 9, 4);
      parcel.writeInt(this.destPort);
      ParcelWriter.endHeader(parcel, header);
   }
}
