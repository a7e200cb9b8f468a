package unnamed;

/**
 * The same one-argument function as Executable.
 */
public interface mm0 extends Executable {
}
