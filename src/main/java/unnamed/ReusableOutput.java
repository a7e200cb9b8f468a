package unnamed;

/** An output stream that can be reused. */
public interface ReusableOutput {
}
