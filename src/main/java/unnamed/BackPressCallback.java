package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.EventsActivity;
import quavotro.antispy.ui.activities.MainActivity;

/**
 * OnBackPressedCallback for a screen. On the main screen (5) back first closes an open drawer, on
 * the event lists (0 per app, 1 all) it first leaves selection mode; otherwise it closes the screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 5) {
            DrawerLayout drawer = (DrawerLayout) ((MainActivity) activity).binding.drawerLayout;
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
                return;
            }
        }
        if (kind == 1 && ((EventsActivity) activity).selectionMode) {
            ((EventsActivity) activity).adapter.clearSelection();
            return;
        }
        if (kind == 0 && ((AppEventsActivity) activity).selectionMode) {
            ((AppEventsActivity) activity).presenter.clearSelection();
            return;
        }
        activity.finish();
    }
}
