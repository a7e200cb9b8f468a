package unnamed;

/** A source of the remote-config metadata; there is no config server here, so none is fetched. */
public interface ConfigSource {
	default RolloutMetadata getConfig() {
		return null;
	}

	/** The active and the default configs of a session sync; without a config server both are empty. */
	default PendingTask fetchActive() {
		return PendingTask.forResult(null);
	}

	default PendingTask fetchDefaults() {
		return PendingTask.forResult(null);
	}
}
