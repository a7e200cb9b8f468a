/*
 * Holds an address and prefix length, orders ranges by the address's numeric value from
 * DataSerializer.toLong, and prints them in slash notation.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * An IPv4 block, address/prefixLength, ordered by its address.
 */
public final class CidrRange implements Comparable<CidrRange> {
    public InetAddress address;
    public int prefixLength;

    public CidrRange(InetAddress address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }

    public CidrRange(String address, int prefixLength) {
        try {
            this.address = InetAddress.getByName(address);
            this.prefixLength = prefixLength;
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int compareTo(CidrRange other) {
        return Long.compare(DataSerializer.toLong(address), DataSerializer.toLong(other.address));
    }

    @Override
    public String toString() {
        return address.getHostAddress() + "/" + prefixLength;
    }
}
