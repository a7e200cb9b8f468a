package unnamed;

import quavotro.antispy.ui.views.ShowCaseView;

/**
 * One frame of the show-case view's shading: the dark circle grows by a 25th of the view's
 * diagonal until it covers the view. It does the job of DispatchRunnable2 case 5, which is not in
 * the build yet.
 */
public final class SpotlightRunnable implements Runnable {
    public final ShowCaseView view;

    public SpotlightRunnable(ShowCaseView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.spotlightRadius < view.diagonal) {
            view.spotlightRadius += (int) (view.diagonal / 25.0d);
            view.invalidate();
        }
    }
}
