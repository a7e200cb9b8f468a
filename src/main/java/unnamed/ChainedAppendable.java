package unnamed;

/** An appendable chain. */
public final class ChainedAppendable {
}
