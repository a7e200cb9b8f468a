package unnamed;

/**
 * The result that a configuration's result holder gives.
 */
public final class HolderResult {
    public final ResultHolder holder;

    public HolderResult(ResultHolder holder) {
        this.holder = holder;
    }
}
