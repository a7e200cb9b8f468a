/*
 * Holds a remote address string and a port; the no-argument constructor leaves them null and 0.
 */
package quavotro.antispy.models;

@SuppressWarnings("unused")
public class Allowed {

    public String raddr;

    public int rport;

    public Allowed() {
        this.raddr = null;
        this.rport = 0;
    }

    public Allowed(String raddr, int rport) {
        this.raddr = raddr;
        this.rport = rport;
    }
}
