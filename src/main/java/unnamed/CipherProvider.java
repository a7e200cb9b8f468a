package unnamed;

/** A provider of cipher work. */
public interface CipherProvider {
}
