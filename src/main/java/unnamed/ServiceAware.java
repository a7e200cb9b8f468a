package unnamed;

/** Ad-load and connection failure callbacks of MultiRoleWrapper. */
public interface ServiceAware {
	void onAdLoadFailed(MediationError error);

	void onConnectionFailed(ConnectionStatus status);
}
