/*
 * Shows firewall log entries in a list that is filled off the main thread, with a selection mode
 * that swaps the toolbar for an options bar. onCreate binds the views and shows a wait indicator
 * unless the loader is already marked loaded. It then queues a LoadRunnable on DBManager's
 * executor, and later resumes queue another LoadRunnable only once an adapter exists. The
 * selection callbacks keep the count text current and fade the options bar in or out.
 * selectionMode records whether the bar is showing, so each fade runs once per change.
 * updateEmptyState reads the adapter's items, so it needs the adapter to be set.
 */
package quavotro.antispy.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.AppListLoader;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.ClickRunnable;
import unnamed.EmptyStateView;
import unnamed.ErrorReporter;
import unnamed.EventClickListener;
import unnamed.FirewallAppLogsBinding;
import unnamed.FirewallLogAdapter;
import unnamed.LifecycleCallbacks;
import unnamed.LoadRunnable;
import unnamed.MessageDialog;
import unnamed.ScrollListener;
import unnamed.TaggedDelegate;
import unnamed.ToolbarClickListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;
import unnamed.WindowInsetsListener;

public class FirewallLogsActivity extends BaseActivity implements LifecycleCallbacks, EventClickListener {
    public static final int DEFAULT_VALUE;
    public FirewallLogAdapter adapter;
    public FirewallAppLogsBinding binding;
    public DBManager dbManager;
    public EmptyStateView emptyView;
    public AppListLoader loader;
    /**
     * True while the options bar replaces the toolbar; it is set by onSelectionStarted and cleared
     * by hideSelectionToolbar.
     */
    public boolean selectionMode = false;
    /**
     * Lets the first onResume pass without reloading, since onCreate has already queued the
     * initial load.
     */
    public boolean firstResume = true;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_firewall_logs, null, false);
        // Looks up every required child view; the id of the first missing one is reported
        int id = R.id.btn_toolbar_options_checkall;
        // Each nested level sets id before its lookup, so if a view is missing the failure report
        // names that view; once all ten child views are found, the method returns before reaching
        // it.
        FrameLayout btnCheckAll = (FrameLayout) ViewBinder.findChildView(view, R.id.btn_toolbar_options_checkall);
        if (btnCheckAll != null) {
            id = R.id.btn_toolbar_options_close;
            FrameLayout btnClose = (FrameLayout) ViewBinder.findChildView(view, R.id.btn_toolbar_options_close);
            if (btnClose != null) {
                id = R.id.btn_toolbar_options_delete;
                FrameLayout btnDelete = (FrameLayout) ViewBinder.findChildView(view, R.id.btn_toolbar_options_delete);
                if (btnDelete != null) {
                    id = R.id.ly_ad_firewall_logs;
                    FrameLayout adLayout = (FrameLayout) ViewBinder.findChildView(view, R.id.ly_ad_firewall_logs);
                    if (adLayout != null) {
                        id = R.id.ly_firewall_logs_container;
                        FrameLayout logsContainer = (FrameLayout) ViewBinder.findChildView(view,
                                R.id.ly_firewall_logs_container);
                        if (logsContainer != null) {
                            id = R.id.ly_toolbar_options;
                            LinearLayout optionsLayout = (LinearLayout) ViewBinder.findChildView(view,
                                    R.id.ly_toolbar_options);
                            if (optionsLayout != null) {
                                id = R.id.recycelerView_firewall_logs;
                                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildView(view,
                                        R.id.recycelerView_firewall_logs);
                                if (recyclerView != null) {
                                    id = R.id.swipe_layout_logs;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBinder.findChildView(view,
                                            R.id.swipe_layout_logs);
                                    if (swipeLayout != null) {
                                        id = R.id.toolbar_firewall_logs;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildView(view,
                                                R.id.toolbar_firewall_logs);
                                        if (toolbar != null) {
                                            id = R.id.tv_toolbar_options_count;
                                            TextView countView = (TextView) ViewBinder.findChildView(view,
                                                    R.id.tv_toolbar_options_count);
                                            if (countView != null) {
                                                // The inflated root must be a LinearLayout, because
                                                // it is passed to the binding and to setContentView
                                                // as one.
                                                LinearLayout linearLayout = (LinearLayout) view;
                                                this.binding = new FirewallAppLogsBinding(linearLayout, btnCheckAll,
                                                        btnClose, btnDelete, adLayout, logsContainer, optionsLayout,
                                                        recyclerView, swipeLayout, toolbar, countView);
                                                setContentView(linearLayout);
                                                LinearLayout root = this.binding.root;
                                                WindowInsetsListener insetsListener = new WindowInsetsListener(0);
                                                WeakHashMap viewTags = ViewTagStore.tags;
                                                WindowInsetsHelper.setInsetsListener(root, insetsListener);
                                                setToolbar(this.binding.toolbar);
                                                ActionBarHelper actionBarHelper = getActionBarHelper();
                                                // With no action bar helper there is no up button,
                                                // but the rest of setup still runs.
                                                if (actionBarHelper != null) {
                                                    actionBarHelper.setHomeAsUpEnabled(true);
                                                    actionBarHelper.refreshHomeButton();
                                                }
                                                this.dbManager = DBManager.getDatabase(this);
                                                // The empty-state message and the wait indicator
                                                // both attach to the same container, over the list.
                                                this.emptyView = new EmptyStateView(this, this.binding.container,
                                                        getResources().getString(R.string.no_log));
                                                this.loader = new AppListLoader(this, this.binding.container,
                                                        getResources().getString(R.string.please_wait));
                                                this.binding.recyclerView.setHasFixedSize(true);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                this.binding.recyclerView.setLayoutManager(layoutManager);
                                                if (!this.loader.loaded) {
                                                    // 4 is View.INVISIBLE, so the list keeps its layout
                                                    // space but stays hidden while the wait indicator
                                                    // shows; this happens only when the loader is not
                                                    // already loaded.
                                                    this.binding.recyclerView.setVisibility(4);
                                                    this.loader.show();
                                                }
                                                // The initial load runs on DBManager's executor, not
                                                // on the main thread, and is queued after the layout
                                                // manager is set.
                                                DBManager.executor.execute(new LoadRunnable(this, 0));
                                                this.binding.recyclerView.addOnScrollListener(new ScrollListener(this, layoutManager));
                                                // One listener class serves all three option
                                                // buttons, and the int picks the action: 0 for
                                                // close, 1 for delete, 2 for check-all.
                                                this.binding.closeButton.setOnClickListener(new ToolbarClickListener(this, 0));
                                                this.binding.deleteButton.setOnClickListener(new ToolbarClickListener(this, 1));
                                                this.binding.checkAllButton.setOnClickListener(new ToolbarClickListener(this, 2));
                                                this.binding.swipeLayout.setOnRefreshListener(new ClickRunnable(14, this));
                                                // The back callback is registered with this
                                                // activity, so both system back and the toolbar home
                                                // button (below) reach it.
                                                getBackDispatcher().addCallback(new BackPressCallback(this, 3), this);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the first missing view's id,
        // which is turned into its resource name for the message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated delete menu show.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Home is routed through the back dispatcher so that it takes the same path as system
            // back.
            getBackDispatcher().onBackPressed();
        } else if (menuItem.getItemId() == R.id.action_deleteall) {
            // Delete-all first asks for confirmation, and the TaggedDelegate passed in is what the
            // dialog acts on.
            MessageDialog messageDialog = new MessageDialog(this, getResources().getString(R.string.delete_all), getResources().getString(R.string.delete_all_logs_msaage), new TaggedDelegate(14, this));
            messageDialog.show();
        }
        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // The first resume follows onCreate's own load, so it only clears the flag.
        if (this.firstResume) {
            this.firstResume = false;
            return;
        }
        FirewallLogAdapter firewallLogAdapter = this.adapter;
        // With no adapter yet, the initial load has not finished, so no reload (mode 2) is queued.
        if (firewallLogAdapter != null) {
            DBManager.executor.execute(new LoadRunnable(this, 2));
        }
    }

    @Override
    public final void onDestroy() {
        FirewallLogAdapter firewallLogAdapter = this.adapter;
        if (firewallLogAdapter != null) {
            // The adapter is released before super tears down the activity.
            firewallLogAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onSelectionStarted() {
        // The count is rewritten on every call, even when already in selection mode; with 3
        // selected the text is "3 " followed by the log_selected string.
        this.binding.countText.setText(this.adapter.countSelected() + " " + getString(R.string.log_selected));
        // The 200 ms fade-in and the toolbar swap happen only on the first call; later calls just
        // update the count.
        if (this.selectionMode) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200L);
        this.binding.optionsBar.setVisibility(0);
        this.binding.optionsBar.setAnimation(alphaAnimation);
        // The toolbar is made invisible rather than removed, so the options bar takes its place
        // without moving the layout.
        this.binding.toolbar.setVisibility(4);
        this.selectionMode = true;
    }

    @Override
    public final void onSelectionChanged() {
        this.binding.countText.setText(this.adapter.countSelected() + " " + getString(R.string.log_selected));
    }

    @Override
    public final void onSelectionCleared() {
        hideSelectionToolbar();
    }

    @Override
    public final void updateEmptyState() {
        // Needs the adapter to be set; with 0 items the empty message is shown, and with 5 items
        // it is removed from the container.
        int size = this.adapter.items.size();
        EmptyStateView emptyStateView = this.emptyView;
        if (size > 0) {
            FrameLayout frameLayout = (FrameLayout) emptyStateView.container;
            TextView textView = (TextView) emptyStateView.messageView;
            frameLayout.removeView(textView);
            return;
        }
        emptyStateView.show();
    }

    public final void hideSelectionToolbar() {
        // Does nothing outside selection mode; otherwise it runs the reverse 200 ms fade, hides
        // the bar, restores the toolbar and clears the flag.
        if (this.selectionMode) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(200L);
            this.binding.optionsBar.setAnimation(alphaAnimation);
            this.binding.optionsBar.setVisibility(4);
            this.binding.toolbar.setVisibility(0);
            this.selectionMode = false;
        }
    }
}
