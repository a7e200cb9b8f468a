/*
 * Lists installed apps that have a launch intent and request the microphone permission, with a
 * search box that narrows the list and a banner ad unless the user is ad-free. onCreate sets up
 * the ad, toolbar and list, then runs the inner load task, which builds the adapter from a package
 * scan off the main thread and attaches it afterwards. The search callbacks use the same adapter
 * field and drop text until it exists.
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
import quavotro.antispy.ui.adapters.MicAppsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MicappsActivity extends e implements SearchView.c {

    private RecyclerView recyclerView;
    private BannerAd adBanner;
    private MicAppsAdapter adapter = null;
    private MicAppsLoadTask loadTask = new MicAppsLoadTask();
    private ConsentChecker consentChecker = new ConsentChecker();
    private Tracker tracker = new Tracker();
    private AdConfig adConfig = new AdConfig();

    /**
     * Called on the load task's background thread. Keeps each package that has a launch intent and
     * requests RECORD_AUDIO; for example, a package requesting CAMERA and RECORD_AUDIO with a
     * launcher entry is kept, while a RECORD_AUDIO package without one is left out.
     */
    private List<PackageInfo> getMicApps() {
        List<PackageInfo> MicApps = new ArrayList<>();
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            // Null for a package that requests no permissions; the loop then throws, the catch
            // swallows it, and that package is not added.
            String permissionsArray[] = p.requestedPermissions;
            try {
                for (String permission : permissionsArray) {
                    if (pm.getLaunchIntentForPackage(p.packageName) != null) {
                        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            MicApps.add(p);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return MicApps;
    }

    /**
     * Before the load task assigns the adapter it is null and the text is dropped; true is
     * returned either way.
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
        setContentView(R.layout.activity_micapps);

        // Banner ad is shown only when ads are not disabled
        if (!consentChecker.isAdFree(getSharedPreferences("31VBhR66hv", MODE_PRIVATE), tracker)) {
            boolean testAd = false;
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ly_ad_micapps);
            d_2 adSize = d_2.g;
            adBanner = new BannerAd(this, adSize, "YOUR_AD_UNIT_ID_MICAPPS", frameLayout, testAd, null);
            adBanner.load();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_micapps);
        a(toolbar);
        android.support.v7.app.a_2 supportActionBar = e().a();
        if (supportActionBar != null) {
            supportActionBar.a(true);
            supportActionBar.a();
        }

        recyclerView = (RecyclerView) findViewById(R.id.mic_list);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Comes after recyclerView is assigned, because onPostExecute attaches the adapter to it.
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
        // cancel(true) may interrupt the scan, and a cancelled task does not run onPostExecute;
        // the catch keeps an exception here from skipping the banner cleanup and super.onDestroy.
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
        // The toolbar's up arrow is treated as Back, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onPreExecute shows the dialog on the main thread, doInBackground builds the adapter off it,
     * and onPostExecute, back on the main thread, attaches the adapter and dismisses the dialog.
     */
    final class MicAppsLoadTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog = null;

        @Override
        protected final Void doInBackground(Void... params) {
            adapter = new MicAppsAdapter(MicappsActivity.this, getMicApps());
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
            progressDialog = ProgressDialog.show(MicappsActivity.this, null,
                    getResources().getString(R.string.loadingapps));
            super.onPreExecute();
        }
    }
}
