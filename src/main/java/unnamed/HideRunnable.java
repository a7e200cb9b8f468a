/*
 * Hides the held view when run, setting it GONE so it also gives up its layout space.
 */
package unnamed;

import android.view.View;

/** Hides a delayed progress bar. */
public final class HideRunnable implements Runnable {
    public final View view;

    public HideRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
