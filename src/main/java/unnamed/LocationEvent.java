package unnamed;

/**
 * One row of the Location events table. time is the epoch milliseconds as text.
 */
public final class LocationEvent {
    public int id;
    public String packageName;
    public String time;
    public boolean isRead;
}
