package unnamed;

/** Default settings of a task provider. */
public final class ConfigDefaults {
	public static final ConfigDefaults DEFAULT = new ConfigDefaults();
}
