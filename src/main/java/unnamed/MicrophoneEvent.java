package unnamed;

/**
 * One row of the Microphone events table. time is the epoch milliseconds as text.
 */
public final class MicrophoneEvent {
    public int id;
    public String packageName;
    public String time;
    public boolean isRead;
}
