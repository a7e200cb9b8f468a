package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Analytics connector; nothing is sent): only the members TaskRunnable uses. */
public class ConfigSourceImpl implements ConfigSource {
    public void logEvent(String origin, String name, android.os.Bundle params) {
    }
}
