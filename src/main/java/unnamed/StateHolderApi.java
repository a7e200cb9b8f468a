package unnamed;

/** A holder of state callbacks. */
public interface StateHolderApi {
    /** Told when a scan that the holder waited for failed. */
    default void onFailure(ScanEvent event) {
    }
}
