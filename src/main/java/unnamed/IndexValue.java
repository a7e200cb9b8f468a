package unnamed;

/** Stand-in for a library internal under its lost name (a value-matching dispatcher: the index that matched): only the members TaskRunnable uses. */
public final class IndexValue {
    public final int index;

    public IndexValue(int index) {
        this.index = index;
    }
}
