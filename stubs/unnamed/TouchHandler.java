package unnamed;

import android.view.MotionEvent;

/** Stand-in for a Mobile Ads SDK signal-collection internal (not served here): only the members ServiceDispatcher calls. */
public interface TouchHandler {
    void onTouch(MotionEvent event);
}
