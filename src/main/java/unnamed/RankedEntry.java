package unnamed;

/** A state with a priority. */
public class RankedEntry extends StateEntry {
}
