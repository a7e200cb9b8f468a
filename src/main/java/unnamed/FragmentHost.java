package unnamed;

/** The fragment manager that holds a request manager. */
public interface FragmentHost {
}
