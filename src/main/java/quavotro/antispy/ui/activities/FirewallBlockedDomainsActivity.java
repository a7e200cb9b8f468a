/*
 * Shows the blocked-domain list, with no selection or options bar. onCreate checks the four
 * required views, builds the binding, sets up the toolbar, an empty state view and a loading
 * indicator in one container, and then queues a BlockedDomainsLoadTask on DBManager.executor.
 * updateEmptyState reads domainAdapter.items, so domainAdapter must be set before it is called.
 */
package quavotro.antispy.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.AdSignalHolder;
import unnamed.AppListLoader;
import unnamed.BaseActivity;
import unnamed.BlockedDomainsAdapter;
import unnamed.BlockedDomainsLoadTask;
import unnamed.EmptyStateView;
import unnamed.ErrorReporter;
import unnamed.EventClickListener;
import unnamed.ViewBinder;
import unnamed.InsetsHelper;
import unnamed.ViewTagStore;
import unnamed.InsetsListener;

public class FirewallBlockedDomainsActivity extends BaseActivity implements EventClickListener {

    /**
     * Assigned 0 in the static initializer below instead of inline.
     */
    public static final int DEFAULT_MODE;

    public BlockedDomainsAdapter domainAdapter;
    public EmptyStateView emptyState;
    public AppListLoader loadingIndicator;
    /**
     * An AdSignalHolder holds the root, ad layout, container, list and toolbar views, and is used
     * here as the screen's binding.
     */
    public AdSignalHolder binding;
    public DBManager database;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public void updateEmptyState() {
        // With at least one domain, the empty message view is detached from the container.
        // Otherwise the empty state text is shown.
        if (((List) domainAdapter.items).size() > 0) {
            ((FrameLayout) emptyState.container).removeView((TextView) emptyState.messageView);
        } else {
            emptyState.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_firewall_blocked_domains, null, false);
        // Look up every required view; the id of the first missing one is reported at the end
        int id = R.id.ly_ad_blocked_domains;
        FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_blocked_domains);
        if (adLayout != null) {
            id = R.id.ly_firewall_blocked_domains_container;
            FrameLayout container = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_firewall_blocked_domains_container);
            if (container != null) {
                id = R.id.recycelerView_firewall_blocked_domains;
                RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recycelerView_firewall_blocked_domains);
                if (recyclerView != null) {
                    id = R.id.toolbar_firewall_blocked_domains;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.toolbar_firewall_blocked_domains);
                    if (toolbar != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        LinearLayout root = (LinearLayout) view;
                        binding = new AdSignalHolder(root, adLayout, container, recyclerView, toolbar, 0);
                        setContentView(root);
                        LinearLayout bindingRoot = (LinearLayout) binding.root;
                        InsetsListener insetsHandler = new InsetsListener(29);
                        WeakHashMap views = ViewTagStore.tags;
                        InsetsHelper.setInsetsListener(bindingRoot, insetsHandler);
                        setToolbar((MaterialToolbar) binding.toolbar);
                        ActionBarHelper actionbar = this.getActionBarHelper();
                        if (actionbar != null) {
                            actionbar.setHomeAsUpEnabled(true);
                            actionbar.showHome();
                        }
                        database = DBManager.getDatabase(this);
                        // The empty state view and the loading indicator share binding.container.
                        emptyState = new EmptyStateView(this, (FrameLayout) binding.container, getResources().getString(R.string.no_blocked_domain));
                        loadingIndicator = new AppListLoader(this, (FrameLayout) binding.container, getResources().getString(R.string.please_wait));
                        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                        // The list stays invisible until loading finishes, so only the indicator
                        // is visible meanwhile.
                        if (!loadingIndicator.loaded) {
                            ((RecyclerView) binding.recyclerView).setVisibility(View.INVISIBLE);
                            loadingIndicator.show();
                        }
                        // The domain query runs as a task on the shared executor, so onCreate
                        // returns without waiting for it.
                        DBManager.executor.execute(new BlockedDomainsLoadTask(this, 0));
                        return;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id then names the first missing view.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is sent through the back dispatcher, so it behaves like the system back
        // action.
        if (item.getItemId() == android.R.id.home) {
            getBackDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
