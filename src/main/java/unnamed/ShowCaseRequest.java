package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import quavotro.antispy.ui.activities.ShowCaseActivity;

/**
 * A show-case tip on a view: once the view is laid out, ShowCaseActivity opens over the screen
 * with a hole around the view and the tip's title and message. It does the job of
 * DispatchRunnable2 case 4, which is not in the build yet.
 */
public class ShowCaseRequest implements Runnable {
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
        anchorView.post(this);
    }

    @Override
    public void run() {
        width = anchorView.getWidth();
        height = anchorView.getHeight();
        Rect rect = new Rect();
        anchorView.getDrawingRect(rect);
        ViewGroup root = (ViewGroup) anchorView.getParent();
        while (root.getParent() instanceof ViewGroup) {
            root = (ViewGroup) root.getParent();
        }
        root.offsetDescendantRectToMyCoords(anchorView, rect);
        Rect frame = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getRootView().getWindowVisibleDisplayFrame(frame);
        x = rect.left;
        y = window.findViewById(android.R.id.content).getTop() - frame.top + rect.top;
        if (activity.isFinishing() && activity.isDestroyed()) {
            return;
        }
        Intent intent = new Intent(activity, ShowCaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_width", width);
        intent.putExtra("extra_height", height);
        intent.putExtra("extra_x", x);
        intent.putExtra("extra_y", y);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_message", message);
        activity.startActivity(intent);
    }
}
