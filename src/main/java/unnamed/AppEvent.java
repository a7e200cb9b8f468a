package unnamed;

/**
 * A camera, microphone or location event as the lists show it; selected is the list's own state.
 */
public final class AppEvent {
    public int id;
    public String packageName;
    public String timestamp;
    public boolean isRead;
    public boolean selected;
}
