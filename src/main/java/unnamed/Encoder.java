package unnamed;

/** Encodes data of one class. */
public interface Encoder {
}
