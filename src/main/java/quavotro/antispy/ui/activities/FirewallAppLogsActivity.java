/*
 * Shows the stored log entries for one app, picked by the package name passed in the launch
 * intent, and lets the user select entries and act on them from an options bar. onCreate checks
 * that every required view exists, builds the binding, titles the toolbar with the app's label and
 * then hands the load to a LogsLoadTask on DBManager.executor. The presenter field is read by
 * updateEmptyState and by the selection callbacks, so it must be set before any of them runs. The
 * selection callbacks swap the toolbar and the options bar, and optionsVisible records which of
 * the two is showing.
 */
package quavotro.antispy.ui.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

import j$.util.Objects;

import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.AdManager;
import unnamed.AppListLoader;
import unnamed.AppLogsPresenter;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.ToolbarClickListener;
import unnamed.ClickRunnable;
import unnamed.EmptyStateView;
import unnamed.ErrorReporter;
import unnamed.EventClickListener;
import unnamed.FirewallAppLogsBinding;
import unnamed.LifecycleCallbacks;
import unnamed.LogsLoadTask;
import unnamed.TaskRunnable;
import unnamed.ViewBinder;
import unnamed.InsetsHelper;
import unnamed.ViewTagStore;
import unnamed.InsetsListener;

public class FirewallAppLogsActivity extends BaseActivity implements LifecycleCallbacks, EventClickListener {

    /**
     * Assigned 0 in the static initializer below instead of inline.
     */
    public static final int DEFAULT_MODE;

    public AppListLoader loadingIndicator;
    public AppLogsPresenter presenter;

    /**
     * True while the options bar is shown in place of the toolbar. Both fade methods check it, so
     * a fade runs only on a real change of state and never twice in a row.
     */
    public boolean optionsVisible = false;
    public final AdManager selectionHolder = new AdManager(22);
    /**
     * Both strings start as a single space. packageName keeps that value when the intent has no
     * extras, and appLabel keeps it when the label lookup fails, so the title is then just spaces.
     */
    public String packageName = " ";
    public String appLabel = " ";

    public DBManager database;
    public FirewallAppLogsBinding binding;
    public EmptyStateView emptyState;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public void updateEmptyState() {
        // With at least one item, the empty message view is detached from the shared container.
        // Otherwise the empty state is shown.
        if (presenter.items.size() > 0)
            ((FrameLayout) emptyState.container).removeView((TextView) emptyState.messageView);
        else
            emptyState.show();
    }

    /**
     * Fades the options bar from opaque to transparent over 200 ms and brings the toolbar back.
     * INVISIBLE keeps the bar's layout space, so the toolbar does not jump.
     */
    public void hideOptionsBar() {
        if (optionsVisible) {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(200);
            binding.optionsBar.setAnimation(animation);
            binding.optionsBar.setVisibility(View.INVISIBLE);
            binding.toolbar.setVisibility(View.VISIBLE);
            optionsVisible = false;
        }
    }


    @Override
    public void onDestroy() {
        // presenter is not assigned in onCreate, so it may still be null here, and cleanup runs
        // only for a presenter that was set.
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSelectionCleared() {
        // When the selection becomes empty, the normal toolbar returns.
        hideOptionsBar();
    }

    @Override
    public void onSelectionStarted() {
        // The count is prefixed to the localized label. With 3 items selected the text is "3 "
        // followed by the log_selected string.
        binding.countText.setText(presenter.getSelectedCount() + " " + getString(R.string.log_selected));
        // The count is updated on every call, but the fade-in runs only on the first change from
        // toolbar to options bar.
        if (!optionsVisible) {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(200);
            binding.optionsBar.setVisibility(View.VISIBLE);
            binding.optionsBar.setAnimation(animation);
            binding.toolbar.setVisibility(View.INVISIBLE);
            optionsVisible = true;
        }
    }

    @Override
    public void onSelectionChanged() {
        // Only the count text changes here. Which bar is visible stays as it is.
        binding.countText.setText(presenter.getSelectedCount() + " " + getString(R.string.log_selected));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_firewall_app_logs, null, false);
        // Look up every required view; the id of the first missing one is reported at the end
        int id = R.id.btn_toolbar_app_logs_options_checkall;
        FrameLayout checkAllButton = (FrameLayout) ViewBinder.findChildViewById(view, R.id.btn_toolbar_app_logs_options_checkall);
        if (checkAllButton != null) {
            id = R.id.btn_toolbar_app_logs_options_close;
            FrameLayout closeButton = (FrameLayout) ViewBinder.findChildViewById(view, R.id.btn_toolbar_app_logs_options_close);
            if (closeButton != null) {
                id = R.id.btn_toolbar_app_logs_options_delete;
                FrameLayout deleteButton = (FrameLayout) ViewBinder.findChildViewById(view, R.id.btn_toolbar_app_logs_options_delete);
                if (deleteButton != null) {
                    id = R.id.ly_ad_firewall_app_logs;
                    FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_firewall_app_logs);
                    if (adLayout != null) {
                        id = R.id.ly_firewall_app_logs_container;
                        FrameLayout container = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_firewall_app_logs_container);
                        if (container != null) {
                            id = R.id.ly_toolbar_app_logs_options;
                            LinearLayout optionsBar = (LinearLayout) ViewBinder.findChildViewById(view, R.id.ly_toolbar_app_logs_options);
                            if (optionsBar != null) {
                                id = R.id.recycelerView_firewall_app_logs;
                                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recycelerView_firewall_app_logs);
                                if (recyclerView != null) {
                                    id = R.id.swipe_layout_app_logs;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(view, R.id.swipe_layout_app_logs);
                                    if (swipeLayout != null) {
                                        id = R.id.toolbar_firewall_app_logs;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.toolbar_firewall_app_logs);
                                        if (toolbar != null) {
                                            id = R.id.tv_toolbar_app_logs_options_count;
                                            TextView countText = (TextView) ViewBinder.findChildViewById(view, R.id.tv_toolbar_app_logs_options_count);
                                            if (countText != null) {
                                                // The inflated layout's root must be a LinearLayout,
                                                // or this cast throws.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new FirewallAppLogsBinding(root, checkAllButton, closeButton, deleteButton,
                                                        adLayout, container, optionsBar, recyclerView, swipeLayout, toolbar, countText);
                                                setContentView(root);
                                                LinearLayout bindingRoot = binding.root;
                                                InsetsListener insetsHandler = new InsetsListener(26);
                                                WeakHashMap views = ViewTagStore.tags;
                                                // The insets listener is attached to the root view,
                                                // so insets apply to the whole screen.
                                                InsetsHelper.setInsetsListener(bindingRoot, insetsHandler);
                                                Bundle extras = getIntent().getExtras();
                                                if (extras != null) {
                                                    Objects.requireNonNull(selectionHolder);
                                                    // Bundle.getString returns null when the key is
                                                    // absent, and packageName is then null.
                                                    packageName = extras.getString("extra_packageName");
                                                    try {
                                                        PackageManager packageManager = getPackageManager();
                                                        // getApplicationInfo throws when no app has this
                                                        // package name. The exception is swallowed, and
                                                        // appLabel keeps its previous value.
                                                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                                                        appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
                                                    } catch (Exception ignore) {
                                                    }
                                                }

                                                setToolbar(binding.toolbar);
                                                ActionBarHelper actionbar = this.getActionBarHelper();
                                                if (actionbar != null) {
                                                    actionbar.setHomeAsUpEnabled(true);
                                                    actionbar.showHome();
                                                    // The label is padded with two spaces on each side.
                                                    // A label "Maps" gives the title "  Maps  ".
                                                    actionbar.setTitle("  " + appLabel + "  ");
                                                    // Posting to the toolbar makes the task run on the
                                                    // UI thread after the current work, once the toolbar
                                                    // is attached.
                                                    binding.toolbar.post(new TaskRunnable(22, this, actionbar));
                                                }
                                                database = DBManager.getDatabase(this);
                                                // The empty state view and the loading indicator
                                                // share the same container, so updateEmptyState and
                                                // the loader both add views to binding.container.
                                                emptyState = new EmptyStateView(this, binding.container, getResources().getString(R.string.no_log));
                                                loadingIndicator = new AppListLoader(this, binding.container, getResources().getString(R.string.please_wait));

                                                binding.recyclerView.setHasFixedSize(true);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                binding.recyclerView.setLayoutManager(layoutManager);

                                                // The list stays invisible while the loading
                                                // indicator shows, so a half-built list is never
                                                // visible.
                                                if (!loadingIndicator.loaded) {
                                                    binding.recyclerView.setVisibility(View.INVISIBLE);
                                                    loadingIndicator.show();
                                                }

                                                // The log query runs as a task on the shared
                                                // DBManager executor, not inside onCreate.
                                                DBManager.executor.execute(new LogsLoadTask(this, 0));

                                                // The close, delete and check-all buttons share one
                                                // listener class. The second argument, 0, 1 or 2,
                                                // tells them apart.
                                                binding.closeButton.setOnClickListener(new ToolbarClickListener(this, 0));
                                                binding.deleteButton.setOnClickListener(new ToolbarClickListener(this, 1));
                                                binding.checkAllButton.setOnClickListener(new ToolbarClickListener(this, 2));
                                                // Pulling the swipe layout down starts a refresh
                                                // through this callback.
                                                binding.swipeLayout.setOnRefreshListener(new ClickRunnable(12, this));

                                                // The back callback is registered with this activity
                                                // as its owner, so it is tied to the activity's
                                                // lifecycle.
                                                getBackDispatcher().addCallback(new BackPressCallback(this, 2), this);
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
        // This is reached only when a lookup returned null. id then holds that view's id, which
        // getResourceName turns into a readable name for the message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is sent through the back dispatcher, so it takes the same path as
        // the system back action. The super result is still returned.
        if (item.getItemId() == android.R.id.home)  getBackDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
