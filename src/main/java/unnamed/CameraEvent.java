package unnamed;

/**
 * One row of the Camera events table. time is the epoch milliseconds as text.
 */
public final class CameraEvent {
    public int id;
    public String packageName;
    public String time;
    public boolean isRead;
}
