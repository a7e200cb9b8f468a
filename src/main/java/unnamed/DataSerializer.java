/*
 * Converts between IPv4 addresses and unsigned 32-bit numbers, and splits an address range into
 * CIDR blocks by walking it from the low end. fromByteArray wraps WorkManager Data.
 */
package unnamed;

import androidx.work.Data;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class DataSerializer {
    public static WorkData fromByteArray(byte[] bytes) {
        return new WorkData(Data.fromByteArray(bytes));
    }

    /** An IPv4 address as an unsigned 32-bit number. */
    public static long toLong(InetAddress address) {
        long value = 0;
        for (byte b : address.getAddress()) value = (value << 8) | (b & 0xFF);
        return value;
    }

    public static InetAddress fromLong(long value) {
        try {
            return InetAddress.getByAddress(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The fewest CIDR blocks that cover start..end (inclusive); empty when end is before start. */
    public static ArrayList rangeToCidrs(InetAddress start, InetAddress end) {
        ArrayList<CidrRange> ranges = new ArrayList<>();
        long from = toLong(start);
        long to = toLong(end);
        while (from <= to) {
            int prefix = 32;
            while (prefix > 0) {
                long size = 1L << (33 - prefix);
                if ((from & (size - 1)) != 0 || from + size - 1 > to) break;
                prefix--;
            }
            ranges.add(new CidrRange(fromLong(from), prefix));
            from += 1L << (32 - prefix);
        }
        return ranges;
    }
}
