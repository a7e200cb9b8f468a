package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A show-case tip on a view: once the view is laid out, ShowCaseActivity opens over the screen
 * with a hole around the view and the tip's title and message (DispatchRunnable2 case 4).
 */
public class ShowCaseRequest {
    public final Activity activity;
    public final View anchorView;
    public final String title;
    public final String message;
    public int width, height;
    public float x, y;

    public ShowCaseRequest(Activity activity, View anchorView, String title, String message) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.title = title;
        this.message = message;
    }

    public void show() {
        anchorView.post(new DispatchRunnable2(4, this));
    }
}
