package unnamed;

/** The final state, never replaced. */
public class TerminalEntry extends StateEntry {
}
