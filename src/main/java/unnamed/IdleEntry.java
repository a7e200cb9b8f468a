package unnamed;

/** The idle state. */
public class IdleEntry extends StateEntry {
}
