/*
 * Finishes the given activity on any click. The kind field is stored, but onClick does not branch
 * on it, so every instance acts the same.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The show-case screen's OK (9): closes the tip.
 */
public final class ShowCaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ShowCaseClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
