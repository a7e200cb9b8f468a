package unnamed;

/** Async start and delegate roles of MultiRoleWrapper. */
public interface ProviderOwner {
	PendingTask initAsync();

	DelegateOwner getDelegate();
}
