/*
 * Lists stored events in a RecyclerView with multi-select and delete actions. onCreate binds the
 * views into a FirewallAppLogsBinding, shows a loader, hides the list and queues an
 * EventsLoadRunnable on the DBManager executor. Click, refresh, scroll and back-press handlers are
 * all built with this activity. Selection callbacks switch between the toolbar and an options bar,
 * and the selectionMode field keeps the fade animations from repeating. onResume reloads the
 * events only after the first resume, and only once an adapter exists; the menu offers delete-all
 * behind a confirmation dialog.
 */
package quavotro.antispy.ui.activities;

import android.os.BaseBundle;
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

import j$.util.Objects;

import java.util.WeakHashMap;

import unnamed.AdManager;
import unnamed.ActionBarHelper;
import unnamed.AppListLoader;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.ConfigKeys;
import unnamed.InsetsListener;
import unnamed.EmptyStateView;
import unnamed.ErrorReporter;
import unnamed.OptionsBarListener;
import unnamed.EventsAdapter;
import unnamed.EventsLoadRunnable;
import unnamed.FirewallAppLogsBinding;
import unnamed.InsetsHelper;
import unnamed.ListCallbacks;
import unnamed.MessageDialog;
import unnamed.RefreshHandler;
import unnamed.ScrollListener;
import unnamed.SelectionCallbacks;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

public class EventsActivity extends BaseActivity implements SelectionCallbacks, ListCallbacks {
    public static final int DEFAULT_STATE;
    public final AdManager lock = new AdManager(22);
    /**
     * Set in onCreate; every later view access goes through it, so none of the callbacks may run
     * before onCreate succeeds.
     */
    public FirewallAppLogsBinding binding;
    /**
     * Taken from "extra_event"; stays null when the intent has no extras.
     */
    public String eventId;
    /**
     * onResume and onDestroy check this for null, but updateEmptyState and the selection callbacks
     * use it directly, so they must run only after it is set.
     */
    public EventsAdapter adapter;
    public DBManager dbManager;
    public AppListLoader loadingView;
    public EmptyStateView emptyView;
    public int pendingCount;
    /**
     * True while the options bar is shown in place of the toolbar.
     */
    public boolean selectionMode = false;
    /**
     * Starts true so the onResume that follows onCreate does not queue a second load on top of the
     * one onCreate already queued.
     */
    public boolean skipNextResume = true;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Guarded by selectionMode, so calling it when the bar is already hidden does nothing. The bar
     * fades from alpha 1 to 0 over 200 ms, and INVISIBLE (4) keeps its layout space while the
     * toolbar becomes VISIBLE (0).
     */
    public final void hideSelectionBar() {
        if (selectionMode) {
            AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(200);
            binding.optionsBar.setAnimation(animation1);
            binding.optionsBar.setVisibility(4);
            binding.toolbar.setVisibility(0);
            selectionMode = false;
        }
    }

    @Override
    public final void onSelectionChanged() {
        // With 3 items selected this shows "3 " followed by the localized selected label.
        binding.countText.setText(adapter.getSelectedCount()+" "+getString(R.string.log_selected));
    }

    @Override
    public final void onSelectionCleared() {
        hideSelectionBar();
    }

    //Create
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_events, null, false);
        // The same missingId pattern as the detail screen: each successful lookup moves it to the
        // next ID, so the error names the first missing view.
        int missingId = R.id.btn_toolbar_events_options_checkall;
        FrameLayout checkAllButton = (FrameLayout) ViewBinder.findChildViewById(view,
                R.id.btn_toolbar_events_options_checkall);
        if (checkAllButton != null) {
            missingId = R.id.btn_toolbar_events_options_close;
            FrameLayout closeButton = (FrameLayout) ViewBinder.findChildViewById(view,
                    R.id.btn_toolbar_events_options_close);
            if (closeButton != null) {
                missingId = R.id.btn_toolbar_events_options_delete;
                FrameLayout deleteButton = (FrameLayout) ViewBinder.findChildViewById(view,
                        R.id.btn_toolbar_events_options_delete);
                if (deleteButton != null) {
                    missingId = R.id.events_list;
                    RecyclerView eventsList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.events_list);
                    if (eventsList != null) {
                        missingId = R.id.ly_ad_events;
                        FrameLayout adContainer = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_events);
                        if (adContainer != null) {
                            missingId = R.id.ly_events_container;
                            FrameLayout eventsContainer = (FrameLayout) ViewBinder.findChildViewById(view,
                                    R.id.ly_events_container);
                            if (eventsContainer != null) {
                                missingId = R.id.ly_toolbar_events_options;
                                LinearLayout optionsBar = (LinearLayout) ViewBinder.findChildViewById(view,
                                        R.id.ly_toolbar_events_options);
                                if (optionsBar != null) {
                                    missingId = R.id.swipe_layout_events;
                                    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(view,
                                            R.id.swipe_layout_events);
                                    if (swipeLayout != null) {
                                        missingId = R.id.toolbar_events;
                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view,
                                                R.id.toolbar_events);
                                        if (toolbar != null) {
                                            missingId = R.id.tv_toolbar_events_options_count;
                                            TextView countText = (TextView) ViewBinder.findChildViewById(view,
                                                    R.id.tv_toolbar_events_options_count);
                                            if (countText != null) {
                                                // The layout root must be a LinearLayout, or this
                                                // cast throws.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new FirewallAppLogsBinding(root, checkAllButton, closeButton,
                                                        deleteButton, eventsList, adContainer, eventsContainer,
                                                        optionsBar, swipeLayout, toolbar, countText);
                                                setContentView(root);
                                                // binding.root is the same view as root, passed to
                                                // the insets helper.
                                                LinearLayout bindingRoot = binding.root;
                                                InsetsListener insetsListener = new InsetsListener(4);
                                                // Loads the view tag store before the listener is set
                                                WeakHashMap tags = ViewTagStore.tags;
                                                InsetsHelper.setInsetsListener(bindingRoot, insetsListener);

                                                BaseBundle extras = getIntent().getExtras();
                                                if (extras != null) {
                                                    Objects.requireNonNull(lock);
                                                    eventId = extras.getString("extra_event");
                                                }

                                                setSupportActionBar(binding.toolbar);

                                                ActionBarHelper actionBarHelper = getActionBarHelper();
                                                if(actionBarHelper != null) {
                                                    actionBarHelper.setDisplayHomeAsUp(true);
                                                    actionBarHelper.applyOptions();
                                                }

                                                //database
                                                dbManager = DBManager.getDatabase(this);


                                                //progress loader
                                                loadingView = new AppListLoader(this, binding.container, getResources().getString(R.string.please_wait));

                                                //empty list message
                                                emptyView = new EmptyStateView(this, binding.container, getResources().getString(R.string.no_event));

                                                //events list init
                                                binding.recyclerView.setHasFixedSize(true);

                                                //events list layout manager
                                                final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                binding.recyclerView.setLayoutManager(layoutManager);

                                                //start loading indicator
                                                if(!loadingView.loaded) {
                                                    //hide list until loading is completed
                                                    binding.recyclerView.setVisibility(View.INVISIBLE);
                                                    loadingView.show();
                                                }

                                                // Loads the events on the database executor rather
                                                // than the main thread. onCreate passes 1 here and
                                                // onResume passes 0.
                                                DBManager.executor.execute(new EventsLoadRunnable(this,1));

                                                //check all
                                                binding.checkAllButton.setOnClickListener(new OptionsBarListener(this, 2));

                                                //close
                                                binding.closeButton.setOnClickListener(new OptionsBarListener(this, 0));

                                                //delete
                                                binding.deleteButton.setOnClickListener(new OptionsBarListener(this, 1));

                                                binding.swipeLayout.setOnRefreshListener(new RefreshHandler(9, this));

                                                // The scroll listener gets the same layout manager
                                                // the list uses, so both read the same scroll state.
                                                binding.recyclerView.addOnScrollListener(new ScrollListener(this, layoutManager));

                                                // Add the callback to the OnBackPressedDispatcher
                                                getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
                                                // Returning here means the failure report below runs
                                                // only when some lookup returned null.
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
        // getResourceName turns the numeric ID into its "package:type/name" form.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    //Create Menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated delete menu visible.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }

    //Destroy
    @Override
    public final void onDestroy() {
        if (adapter != null) {
            // The adapter is torn down before super.onDestroy; it is skipped when it was never
            // created.
            adapter.onDestroy();
        }
        super.onDestroy();
    }

    //Menu
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { getOnBackPressedDispatcher().onBackPressed(); }
        else if(item.getItemId() == R.id.action_deleteall) {
            // Nothing is deleted here; the dialog receives a ConfigKeys callback built with this
            // activity.
            final MessageDialog dialog = new MessageDialog(this, getResources().getString(R.string.delete_all), getResources().getString(R.string.delete_all_events_message), new ConfigKeys(12,this));
            dialog.show();
        }
        // The superclass result is returned even when one of the branches above handled the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Consumes the flag once, so only the first resume after creation is skipped.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        //reload events on resume
        if (adapter != null)
            DBManager.executor.execute(new EventsLoadRunnable(this,0));
    }

    @Override
    public final void updateEmptyState() {
        // Removes the empty-state message when there are items and shows it when the list is
        // empty; this throws if adapter is still null.
        if (adapter.items.size() > 0)
            ((FrameLayout) emptyView.container).removeView((TextView) emptyView.messageView);
        else
            emptyView.show();
    }

    @Override
    public final void onSelectionStarted() {
        // The count is refreshed on every call, but the bar is animated in only on the first.
        // VISIBLE is set before the fade from 0 to 1 starts, and the toolbar becomes INVISIBLE so
        // the bar takes its place.
        binding.countText.setText(adapter.getSelectedCount()+" "+getString(R.string.log_selected));
        if(!selectionMode) {
            AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(200);
            binding.optionsBar.setVisibility(View.VISIBLE);
            binding.optionsBar.setAnimation(animation1);
            binding.toolbar.setVisibility(4);
            selectionMode = true;
        }
    }
}
