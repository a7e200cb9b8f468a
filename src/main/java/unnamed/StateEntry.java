package unnamed;

/** A state of a lock-free state holder; a higher priority wins. */
public class StateEntry {
    public int priority;
}
