package unnamed;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * A remote-config failure.
 */
public final class ConfigException extends RuntimeException {
	public ConfigException(String message, Throwable cause) {
		super(message, cause);
	}
}
