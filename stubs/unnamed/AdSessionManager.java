package unnamed;

import java.util.HashMap;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The ad sessions by id (ad SDK stand-in).
 */
public class AdSessionManager {
    public final HashMap<String, Object> sessions = new HashMap<>();

    public void startSession(String id) {
        sessions.put(id, new AdSession());
    }
}
