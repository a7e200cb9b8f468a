package unnamed;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * One rollout's assignment to a parameter.
 */
public final class RolloutAssignment {
	public static int marker;
	public final String rolloutId;
	public final String variantId;
	public final String parameterKey;
	public final String parameterValue;
	public final long templateVersion;

	public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
		this.rolloutId = rolloutId;
		this.variantId = variantId;
		this.parameterKey = parameterKey;
		this.parameterValue = parameterValue;
		this.templateVersion = templateVersion;
	}
}
