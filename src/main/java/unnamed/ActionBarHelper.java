/*
 * Wraps one ActionBar together with its activity. The three setter aliases only record the
 * home-as-up choice in homeAsUp, and nothing reaches the bar until an apply alias pushes it with
 * setDisplayHomeAsUpEnabled, so a setter must be followed by an apply call. Icon and title go
 * straight to the bar, and navigateUp hands navigation to the activity's back handling.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

/**
 * A screen's ActionBar with its members under the names the screens call: the home-as-up choice
 * is set, then applied; navigateUp goes back.
 */
public final class ActionBarHelper {
    public final Activity activity;
    public final ActionBar actionBar;
    /**
     * Starts false, so calling apply before any setter hides the up arrow.
     */
    public boolean homeAsUp;

    public ActionBarHelper(Activity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
    }

    public void setDisplayHomeAsUp(boolean enabled) {
        homeAsUp = enabled;
    }

    public void setHomeUp(boolean enabled) {
        homeAsUp = enabled;
    }

    public void apply() {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void applyOptions() {
        apply();
    }

    public void applyDisplayOptions() {
        apply();
    }

    public void refreshDisplayOptions() {
        apply();
    }

    public void refreshHomeButton() {
        apply();
    }

    public void enableHomeButton() {
        apply();
    }

    public void showHome() {
        apply();
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        actionBar.setIcon(icon);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void navigateUp() {
        activity.onBackPressed();
    }
}
