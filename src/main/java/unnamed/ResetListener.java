package unnamed;

/** Told to start over. */
public interface ResetListener {
    void onReset();
}
