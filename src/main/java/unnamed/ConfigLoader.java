package unnamed;

/**
 * A ResourceLoader that reads through configuration keys.
 */
public final class ConfigLoader extends ResourceLoader {
    public ConfigLoader(ConfigKeys keys) {
        super(keys);
    }
}
