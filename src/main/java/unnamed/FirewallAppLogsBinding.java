/*
 * Holds the views of the log list screens as public final fields. These are a root, three action
 * buttons, an ad and a content container, an options bar with a count text, the list, its
 * swipe-to-refresh wrapper and a toolbar. Two constructors take the same eleven views. The second
 * only reorders its parameters and delegates to the first, so every field is assigned in one
 * place.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding shared by the two log layouts (activity_firewall_logs, activity_firewall_app_logs):
 * the options bar with its buttons and count, the list, its container and the toolbar.
 */
public final class FirewallAppLogsBinding {
    public final LinearLayout root;
    /**
     * These five FrameLayouts share one declaration. Which view each one gets is decided by the
     * constructor's parameter order, not by the order here.
     */
    public final FrameLayout checkAllButton, closeButton, deleteButton, adLayout, container;
    public final LinearLayout optionsBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;
    public final MaterialToolbar toolbar;
    public final TextView countText;

    /**
     * Several parameters share a type, so passing two of them in swapped order compiles but binds
     * the wrong view.
     */
    public FirewallAppLogsBinding(LinearLayout root, FrameLayout checkAllButton, FrameLayout closeButton, FrameLayout deleteButton,
                                  FrameLayout adLayout, FrameLayout container, LinearLayout optionsBar, RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeLayout, MaterialToolbar toolbar, TextView countText) {
        this.root = root;
        this.checkAllButton = checkAllButton;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.adLayout = adLayout;
        this.container = container;
        this.optionsBar = optionsBar;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.countText = countText;
    }

    /** activity_events' order: the list comes before the ad and content containers. */
    public FirewallAppLogsBinding(LinearLayout root, FrameLayout checkAllButton, FrameLayout closeButton, FrameLayout deleteButton,
                                  RecyclerView recyclerView, FrameLayout adLayout, FrameLayout container, LinearLayout optionsBar,
                                  SwipeRefreshLayout swipeLayout, MaterialToolbar toolbar, TextView countText) {
        // The two constructors can coexist only because their fifth parameters differ in type,
        // FrameLayout in one and RecyclerView in the other. Another ordering with the same types
        // at every position would not compile.
        this(root, checkAllButton, closeButton, deleteButton, adLayout, container, optionsBar, recyclerView, swipeLayout, toolbar, countText);
    }
}
