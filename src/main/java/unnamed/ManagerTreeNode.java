package unnamed;

/** A request manager's place in the fragment tree. */
public final class ManagerTreeNode {
	public final Object owner;
	public final FragmentHost host;

	public ManagerTreeNode(Object owner, FragmentHost host) {
		this.owner = owner;
		this.host = host;
	}
}
