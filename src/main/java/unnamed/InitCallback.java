package unnamed;

/** A callback told when a registry is initialised. */
public class InitCallback {
}
