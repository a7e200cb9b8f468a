/*
 * Lists installed apps that have a launch intent and request fine location access, with a search
 * box that narrows the list and a banner ad unless the user is ad-free. onCreate prepares the ad,
 * toolbar and list, then starts the inner load task, which scans packages off the main thread,
 * builds the adapter and attaches it when finished. The search callbacks share that adapter field
 * and do nothing while it is still null.
 */
package quavotro.antispy.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.google.android.gms.ads.d_2;

import quavotro.antispy.R;
import quavotro.antispy.ads.BannerAd;
import quavotro.antispy.config.AdConfig;
import quavotro.antispy.config.Tracker;
import quavotro.antispy.security.ConsentChecker;
import quavotro.antispy.ui.adapters.LocationAppsAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationappsActivity extends e implements SearchView.c {

    private RecyclerView recyclerView;
    private BannerAd adBanner;
    private LocationAppsAdapter adapter = null;
    private LocationAppsLoadTask loadTask = new LocationAppsLoadTask();
    private ConsentChecker consentChecker = new ConsentChecker();
    private Tracker tracker = new Tracker();
    private AdConfig adConfig = new AdConfig();

    /**
     * Runs on the load task's background thread. A package is kept only if it has a launch intent
     * and requests ACCESS_FINE_LOCATION, so an app that requests only ACCESS_COARSE_LOCATION is
     * not listed, and neither is a location-requesting package with no launcher entry.
     */
    private List<PackageInfo> getLocationApps() {
        List<PackageInfo> locationApps = new ArrayList<>();
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            // A package that requests no permissions has a null array here; iterating it throws,
            // the catch swallows the exception, and the package is skipped.
            String permissionsArray[] = p.requestedPermissions;
            try {
                for (String permission : permissionsArray) {
                    if (pm.getLaunchIntentForPackage(p.packageName) != null) {
                        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            locationApps.add(p);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return locationApps;
    }

    /**
     * While the load task is still running the adapter is null, so the text is ignored; true is
     * returned in every case.
     */
    @Override
    public final boolean a(String query) {
        if (adapter != null) adapter.filter(query);
        return true;
    }

    @Override
    public final boolean b(String newText) {
        if (adapter != null) adapter.filter(newText);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locationapps);

        // Banner ad is shown only when ads are not disabled
        if (!consentChecker.isAdFree(getSharedPreferences("31VBhR66hv", MODE_PRIVATE), tracker)) {
            boolean testAd = false;
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ly_ad_locapps);
            d_2 adSize = d_2.g;
            adBanner = new BannerAd(this, adSize, "YOUR_AD_UNIT_ID_LOCAPPS", frameLayout, testAd, null);
            adBanner.load();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_locationapps);
        a(toolbar);
        android.support.v7.app.a_2 supportActionBar = e().a();
        if (supportActionBar != null) {
            supportActionBar.a(true);
            supportActionBar.a();
        }

        recyclerView = (RecyclerView) findViewById(R.id.loc_list);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Must follow the recyclerView assignment, since onPostExecute sets the adapter on it.
        loadTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_applist, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onDestroy() {
        // cancel(true) may interrupt the background scan, and a cancelled task skips
        // onPostExecute; exceptions are caught so the banner is still destroyed and
        // super.onDestroy still runs.
        try {
            loadTask.cancel(true);
            loadTask = null;
        } catch (Exception ignored) {
        }
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar acts as Back, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * AsyncTask order: onPreExecute shows the progress dialog on the main thread, doInBackground
     * scans and builds the adapter off it, and onPostExecute on the main thread attaches the
     * adapter and closes the dialog.
     */
    final class LocationAppsLoadTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog = null;

        @Override
        protected final Void doInBackground(Void... params) {
            adapter = new LocationAppsAdapter(LocationappsActivity.this, getLocationApps());
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        protected final void onPreExecute() {
            progressDialog = ProgressDialog.show(LocationappsActivity.this, null,
                    getResources().getString(R.string.loadingapps));
            super.onPreExecute();
        }
    }
}
