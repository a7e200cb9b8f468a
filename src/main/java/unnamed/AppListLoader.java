package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait overlay of a screen: a spinner and a text over the screen's content while it loads.
 * loaded is true while the overlay shows.
 */
public final class AppListLoader {
    public final Activity activity;
    public final LinearLayout overlay;
    public boolean loaded;

    /** Kind 1: the billing-flow params builder role (TaskRunnable kind 5). */
    public Object productParams;
    public java.util.ArrayList productList;

    public AppListLoader(int kind) {
        this.activity = null;
        this.overlay = null;
    }

    public ProductParams build() {
        return new ProductParams((UpdateParams) productParams, productList);
    }

    public AppListLoader(Activity activity, FrameLayout container, String text) {
        this.activity = activity;
        overlay = new LinearLayout(activity);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        overlay.addView(new ProgressBar(activity));
        TextView label = new TextView(activity);
        label.setText(text);
        overlay.addView(label);
    }

    public void show() {
        if (!loaded) {
            activity.addContentView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            loaded = true;
        }
    }

    public void hide() {
        if (loaded) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            loaded = false;
        }
    }
}
