/*
 * Lists apps, either installed apps or system apps depending on the chip group, and filters the
 * list with a search box in the options menu. onCreate checks every required view, sets up the
 * toolbar and list, and calls loadApps with the current chip state. loadApps hands the query to a
 * LoadAppsTask on DBManager.executor. listAdapter is not assigned in this file, so the search
 * callbacks and onDestroy skip it while it is null. Chip changes go through a ClickRunnable
 * listener on the chip group.
 */
package quavotro.antispy.ui.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;

import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.AppListLoader;
import unnamed.AppsListAdapter;
import unnamed.BaseActivity;
import unnamed.ClickRunnable;
import unnamed.FirewallAppsBinding;
import unnamed.LoadAppsTask;
import unnamed.SearchQueryListener;
import unnamed.ErrorReporter;
import unnamed.ViewBinder;
import unnamed.InsetsHelper;
import unnamed.ViewTagStore;
import unnamed.InsetsListener;

public class FirewallAppsActivity extends BaseActivity implements SearchQueryListener {

    /**
     * Assigned 0 in the static initializer below instead of inline.
     */
    public static final int DEFAULT_MODE;

    public DBManager database;
    public AppsListAdapter listAdapter;
    public AppListLoader loadingIndicator;
    /**
     * Saved in onCreate, so app metadata can be read through this field later.
     */
    public PackageManager packageManager;

    public FirewallAppsBinding binding;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public void onDestroy() {
        // listAdapter may be null when no list was loaded, and cleanup runs only for an adapter
        // that exists.
        if (listAdapter  != null) {
            listAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_firewall_apps, null, false);
        // Look up every required view; the id of the first missing one is reported at the end
        int id = R.id.chipGroup_firewall_apps;
        ChipGroup chipGroup = (ChipGroup) ViewBinder.findChildViewById(view, R.id.chipGroup_firewall_apps);
        if (chipGroup != null) {
            id = R.id.chip_installed_apps;
            // The two chips are only checked for existence here and are not kept. Their state is
            // read later through the chip group's checked ids.
            if ((Chip) ViewBinder.findChildViewById(view, R.id.chip_installed_apps) != null) {
                id = R.id.chip_system_apps;
                if ((Chip) ViewBinder.findChildViewById(view, R.id.chip_system_apps) != null) {
                    id = R.id.ly_ad_firewall_apps;
                    FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_firewall_apps);
                    if (adLayout != null) {
                        id = R.id.ly_firewall_apps_container;
                        FrameLayout container = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_firewall_apps_container);
                        if (container != null) {
                            id = R.id.recycelerView_firewall_apps;
                            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recycelerView_firewall_apps);
                            if (recyclerView != null) {
                                id = R.id.toolbar_firewall_apps;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.toolbar_firewall_apps);
                                if (toolbar != null) {
                                    // The layout root must be a LinearLayout, or this cast throws.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new FirewallAppsBinding(root, chipGroup, adLayout, container, recyclerView, toolbar);
                                    setContentView(root);
                                    LinearLayout bindingRoot = (LinearLayout) binding.root;
                                    InsetsListener insetsHandler = new InsetsListener(28);
                                    WeakHashMap views = ViewTagStore.tags;
                                    InsetsHelper.setInsetsListener(bindingRoot, insetsHandler);
                                    setToolbar((MaterialToolbar) binding.toolbar);
                                    ActionBarHelper actionbar = this.getActionBarHelper();
                                    if (actionbar != null) {
                                        actionbar.setHomeAsUpEnabled(true);
                                        actionbar.showHome();
                                    }
                                    database = DBManager.getDatabase(this);
                                    loadingIndicator = new AppListLoader(this, (FrameLayout) binding.container, getResources().getString(R.string.please_wait));

                                    packageManager = getPackageManager();

                                    ((ChipGroup) binding.chipGroup).setOnCheckedChangeListener(new ClickRunnable(13, this));

                                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

                                    // The system flag is true only when the system apps chip is
                                    // checked. In any other case, including no chip checked,
                                    // installed apps are loaded.
                                    loadApps(((ChipGroup) binding.chipGroup).getCheckedChipIds().contains(R.id.chip_system_apps));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource must define action_search, or findItem returns null and the next call
        // throws.
        getMenuInflater().inflate(R.menu.menu_applist, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) menuItem.getActionView();
        // The search view may be absent, and the listener is then not attached. Returning true
        // still shows the menu.
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }
        return true;
    }

    @Override
    public void onQuerySubmitted(String query) {
        // Submitting a query filters the same way as typing one, so the list updates live while
        // the user types.
        if (listAdapter != null) {
            listAdapter.filter(query);
        }
    }

    @Override
    public void onQueryChanged(String newText) {
        if (listAdapter != null) {
            listAdapter.filter(newText);
        }
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) getBackDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list is hidden behind the loading indicator only while the loader reports it has not
     * loaded. The query then runs as a task on the shared DBManager executor with the chosen
     * system flag.
     */
    public void loadApps(boolean system) {
        if (!loadingIndicator.loaded) {
            ((RecyclerView) binding.recyclerView).setVisibility(View.INVISIBLE);
            loadingIndicator.show();
        }
        DBManager.executor.execute(new LoadAppsTask(this, system, 0));
    }
}
