package unnamed;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * Builder of a RolloutAssignment.
 */
public final class RolloutAssignmentBuilder {
	public String rolloutId;
	public String variantId;
	public String parameterKey;
	public String parameterValue;
	public long templateVersion;
	public int setFlags;

	public RolloutAssignment build() {
		return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
	}
}
