package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the Mobile Ads inspector's web page (not served here): its message bridge. */
public final class ValidatorPage {
    public final Bridge bridge = new Bridge();

    public static final class Bridge {
        public final List<Map<String, String>> messages = new ArrayList<>();

        public void postMessage(Map<String, String> message) {
            messages.add(message);
        }
    }
}
