package unnamed;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * A web message's payload: 0 a string (text), 1 an array buffer.
 */
public final class MessagePayload {
    public String text;
    public int type;

    public MessagePayload() {
    }

    public MessagePayload(String text) {
        this.text = text;
    }
}
