package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.widget.LinearLayout;

/**
 * Places the tip's title and message next to the highlighted view once the screen is laid out:
 * below the highlight when they fit there, else above it.
 */
public final class ShowCaseRunnable implements Runnable {
    public final Activity activity;
    public final float targetY;
    public final ShowCaseBinding binding;

    public ShowCaseRunnable(Activity activity, float targetY, ShowCaseBinding binding) {
        this.activity = activity;
        this.targetY = targetY;
        this.binding = binding;
    }

    @Override
    public void run() {
        RectF highlight = binding.showCaseView.highlightRect;
        LinearLayout description = binding.descriptionLayout;
        if (highlight.bottom + description.getHeight() <= binding.root.getHeight()) {
            description.setY(highlight.bottom);
        } else {
            description.setY(Math.max(0, highlight.top - description.getHeight()));
        }
    }
}
