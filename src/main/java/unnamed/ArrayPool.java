package unnamed;

/** A pool of byte arrays for buffered streams. */
public interface ArrayPool {
}
