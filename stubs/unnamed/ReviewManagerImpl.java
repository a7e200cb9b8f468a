package unnamed;

import android.content.Context;

/**
 * Stand-in for Play in-app update's AppUpdateManager: the context and the update service.
 */
public final class ReviewManagerImpl extends UpdateFlowStarter {
    public final Context context;
    public final ReviewService service;

    public ReviewManagerImpl(Context context) {
        this.context = context;
        service = new ReviewService();
    }
}
