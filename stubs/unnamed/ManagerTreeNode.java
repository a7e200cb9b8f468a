package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * A request manager's place in the fragment tree.
 */
public final class ManagerTreeNode {
	public final Object owner;
	public final FragmentHost host;

	public ManagerTreeNode(Object owner, FragmentHost host) {
		this.owner = owner;
		this.host = host;
	}
}
