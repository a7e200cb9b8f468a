package unnamed;

/**
 * A launch for a result: the fragment's id and its request code.
 */
public final class LaunchedEntry {
    public final String who;
    public final int requestCode;

    public LaunchedEntry(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
