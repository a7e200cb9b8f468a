package unnamed;

/** A remote-config failure. */
public final class ConfigException extends RuntimeException {
	public ConfigException(String message, Throwable cause) {
		super(message, cause);
	}
}
