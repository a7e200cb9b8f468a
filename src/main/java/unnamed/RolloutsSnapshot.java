package unnamed;

import java.util.Set;

/** The set of rollout assignments. */
public final class RolloutsSnapshot {
	public final Set assignments;

	public RolloutsSnapshot(Set assignments) {
		this.assignments = assignments;
	}
}
