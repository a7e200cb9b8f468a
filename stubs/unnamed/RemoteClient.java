package unnamed;

/** Stand-in for a Play services internal (not served here): only the members ServiceDispatcher calls. */
public interface RemoteClient {
    Object getService();
}
