package unnamed;

/** An owner of a delegate. */
public class DelegateOwner {
}
