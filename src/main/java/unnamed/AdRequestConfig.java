package unnamed;

/** The ads request configuration; -1 means unset. */
public final class AdRequestConfig {
    public int value = -1;
}
