package unnamed;

import java.util.Set;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * The set of rollout assignments.
 */
public final class RolloutsSnapshot {
	public final Set assignments;

	public RolloutsSnapshot(Set assignments) {
		this.assignments = assignments;
	}
}
