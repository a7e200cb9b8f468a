package quavotro.antispy.models;

/**
 * One IP packet seen on the tunnel, filled by the native engine (which sets the fields by these
 * names): protocol is the IP protocol number (6 TCP, 17 UDP), flags the TCP flag letters ("" for
 * other protocols), data the DNS query name of a query to port 53, uid the owning app (-1 unknown)
 * and allowed the answer of isAddressAllowed.
 */
public class Packet {

    public long time;

    public int version;

    public int protocol;

    public String flags;

    public String saddr;

    public int sport;

    public String daddr;

    public int dport;

    public String data;

    public int uid;

    public boolean allowed;
}
