package unnamed;

/** Ends a progress bar when its animation ends. */
public final class ProgressEndListener {
    public final DelayedProgressBar progressBar;

    public ProgressEndListener(DelayedProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
