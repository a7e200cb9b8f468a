/*
 * Loads and filters an app list for the whitelist screen. onCreate binds the layout's views, sets
 * up the toolbar, reads the "extra_apps_list" extra and calls loadApps. The chip group calls
 * loadApps again whenever the checked chips change, passing whether the system apps chip is
 * checked. loadApps shows the AppListLoader until the first load completes and runs LoadAppsTask
 * on a new thread. The search view sends each query change and submit to the adapter's filter once
 * an adapter is set.
 */
package quavotro.antispy.ui.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import j$.util.Objects;

import unnamed.LoadAppsTask;
import unnamed.AdManager;
import unnamed.ActionBarHelper;
import unnamed.BaseActivity;
import unnamed.BlockedDomainsAdapter;
import unnamed.AppListLoader;
import unnamed.ErrorReporter;
import unnamed.InsetsListener;
import unnamed.SearchQueryListener;
import unnamed.InsetsSupport;
import unnamed.WhitelistBinding;
import unnamed.ViewBinder;

public class WhitelistActivity extends BaseActivity implements SearchQueryListener {
    public WhitelistBinding binding;

    public final AdManager adManager = new AdManager(22);
    public AppListLoader appsLoader;
    public PackageManager packageManager;
    public BlockedDomainsAdapter adapter;

    /**
     * appsList stays null when the intent has no extras.
     */
    public String appsList;
    public String searchFilter;

    public static final int NO_ACTION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_whitelist, null, false);
        // Bind the required views, remembering the id of the one that is missing
        int missingId = R.id.chipGroup_whitelist_apps;
        ChipGroup chipGroup = (ChipGroup) ViewBinder.findChildById(view, R.id.chipGroup_whitelist_apps);
        if (chipGroup != null) {
            missingId = R.id.chip_installed_apps;
            if ((Chip) ViewBinder.findChildById(view, R.id.chip_installed_apps) != null) {
                missingId = R.id.chip_system_apps;
                if ((Chip) ViewBinder.findChildById(view, R.id.chip_system_apps) != null) {
                    missingId = R.id.ly_ad_whitelist;
                    FrameLayout adLayout = (FrameLayout) ViewBinder.findChildById(view, R.id.ly_ad_whitelist);
                    if (adLayout != null) {
                        missingId = R.id.ly_whitelist_container;
                        FrameLayout containerLayout = (FrameLayout) ViewBinder.findChildById(view,
                                R.id.ly_whitelist_container);
                        if (containerLayout != null) {
                            missingId = R.id.recyclerView_whitelist;
                            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildById(view,
                                    R.id.recyclerView_whitelist);
                            if (recyclerView != null) {
                                missingId = R.id.toolbar_whitelist;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildById(view,
                                        R.id.toolbar_whitelist);
                                if (toolbar != null) {
                                    // The root is cast and the binding built only when all six
                                    // views exist; the layout's root must be a LinearLayout.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new WhitelistBinding(root, chipGroup, adLayout, containerLayout,
                                            recyclerView, toolbar);
                                    setContentView(root);
                                    InsetsSupport.setInsetsListener((LinearLayout) binding.root, new InsetsListener(0));

                                    setToolbar((MaterialToolbar) binding.toolbar);
                                    ActionBarHelper actionBar = getCompatActionBar();
                                    if (actionBar != null) {
                                        // Shows the toolbar's home button as Up, which
                                        // onOptionsItemSelected turns into a back dispatch.
                                        actionBar.setHomeAsUpEnabled(true);
                                        actionBar.applyDisplayOptions();
                                    }

                                    Bundle extras = getIntent().getExtras();
                                    if (extras != null) {
                                        Objects.requireNonNull(adManager);
                                        appsList = extras.getString("extra_apps_list");
                                    }

                                    // The loader is attached to the list container and shows the
                                    // loading apps string while apps are read.
                                    appsLoader = new AppListLoader(this, (FrameLayout) binding.listContainer,
                                            getResources().getString(R.string.loadingapps));

                                    packageManager = getPackageManager();

                                    ((ChipGroup) binding.chipGroup).setOnCheckedChangeListener(
                                            (group, checkedId) -> loadApps(
                                                    group.getCheckedChipIds().contains(R.id.chip_system_apps)));

                                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

                                    // The first load uses the same rule as the chip listener
                                    // above: system apps are included only when chip_system_apps
                                    // is among the checked chips.
                                    loadApps(((ChipGroup) binding.chipGroup).getCheckedChipIds()
                                            .contains(R.id.chip_system_apps));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; in that case the view is never set as content.
        ErrorReporter.reportError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Each call starts a new LoadAppsTask thread without stopping earlier ones. Until
     * appsLoader.loaded is true, the list is set INVISIBLE, which keeps its layout space, and the
     * loader is shown.
     */
    public final void loadApps(final boolean loadSystemApps) {
        if (!appsLoader.loaded) {
            ((RecyclerView) binding.recyclerView).setVisibility(View.INVISIBLE);
            appsLoader.show();
        }
        new Thread(new LoadAppsTask(this, loadSystemApps, 1)).start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_applist, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // If the search item has no action view, search is not connected and the menu is still
        // shown.
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up becomes a back dispatch, and super still runs for every item.
        if (item.getItemId() == android.R.id.home) getBackDispatcher().dispatchBack();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Submits and text changes both filter the adapter with the current text, and queries are
     * ignored until an adapter is assigned. Returning true marks the event as handled.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (adapter != null) adapter.filter(query);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (adapter != null) adapter.filter(newText);
        return true;
    }
}
