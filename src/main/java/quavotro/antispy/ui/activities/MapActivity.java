/*
 * Full-screen map screen with a toolbar, a select-location button and an optional banner ad.
 * onCreate removes the title, starts the Maps SDK, binds four views and loads the banner unless
 * stored preference values match. It then asks the map fragment for its map. onMapReady sets zoom
 * controls and bottom padding and installs a map-click listener that holds the map. onDestroy
 * destroys the banner only when it was created.
 */
package quavotro.antispy.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;

import j$.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.ReadyNotifier;
import unnamed.ViewBinder;
import unnamed.ViewClickListener;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;
import unnamed.WindowInsetsListener;

public class MapActivity extends BaseActivity implements OnMapReadyCallback, OnMapsSdkInitializedCallback {
    public static final int DEFAULT_VALUE;
    /**
     * Null when the preference check skipped the banner, which is why onDestroy checks it.
     */
    public BannerAdLoader adBanner;
    public final FirewallConfig mapLock = new FirewallConfig(7);
    public LatLng selectedLocation = null;
    /**
     * Editor opened on the same preferences file that the banner check reads.
     */
    public SharedPreferences.Editor prefsEditor;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN; the feature
        // request has to come before setContentView.
        getAppDelegate().requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        MapsInitializer.initialize(getApplicationContext(), 2, this);
        View view = getLayoutInflater().inflate(R.layout.activity_map, null, false);
        // The id of the first missing child view is reported
        int id = R.id.button_map_selectlocation;
        View selectButton = ViewBinder.findChildView(view, R.id.button_map_selectlocation);
        if (selectButton != null) {
            id = R.id.ly_ad_map;
            FrameLayout adLayout = (FrameLayout) ViewBinder.findChildView(view, R.id.ly_ad_map);
            if (adLayout != null) {
                id = R.id.map_fragment;
                if (ViewBinder.findChildView(view, R.id.map_fragment) != null) {
                    // Unlike the other lookups, id is set only after this one fails, at the
                    // assignment below the block.
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildView(view, R.id.toolbar_map);
                    if (toolbar != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        setContentView(linearLayout);
                        WindowInsetsListener insetsListener = new WindowInsetsListener(18);
                        WeakHashMap viewTags = ViewTagStore.tags;
                        WindowInsetsHelper.setInsetsListener(linearLayout, insetsListener);
                        setToolbar(toolbar);
                        ActionBarHelper actionBarHelper = getActionBarHelper();
                        if (actionBarHelper != null) {
                            actionBarHelper.setHomeAsUpEnabled(true);
                            actionBarHelper.refreshHomeButton();
                        }
                        new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
                        SharedPreferences sharedPreferences = getSharedPreferences("31VBhR66hv", 0);
                        sharedPreferences.edit();
                        sharedPreferences.getString("56hslvqPNl", null);
                        // The banner is loaded unless all three stored values match
                        if (sharedPreferences.getInt("iYWeGOkaIv", 0) != 13552005 || !sharedPreferences.getString("qyujNI5JGs", "f").equals("t/kosnanat") || !sharedPreferences.getBoolean("4UTRaq1WyJ", false)) {
                            // Ad unit 4 is loaded into the ad container that was checked above.
                            this.adBanner = new BannerAdLoader(this, adLayout, new AdUnitIdSource().getAdUnit(4));
                            this.adBanner.load();
                        }
                        Objects.requireNonNull(this.mapLock);
                        this.prefsEditor = getSharedPreferences("31VBhR66hv", 0).edit();
                        // The map fragment is looked up by the same id whose view was checked, and
                        // a null result leaves the map unconfigured.
                        SupportMapFragment supportMapFragment = (SupportMapFragment) getFragmentManagerCompat().findFragmentById(R.id.map_fragment);
                        if (supportMapFragment != null) {
                            // The map is handed over once the fragment's view exists.
                            supportMapFragment.getMapAsync(this);
                        }
                        // The select button's listener is set last, after the map request.
                        selectButton.setOnClickListener(new ViewClickListener(8, this));
                        return;
                    }
                    // Runs only when the toolbar lookup failed, so the report names the toolbar.
                    id = R.id.toolbar_map;
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            getBackDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onDestroy() {
        // Null when the banner was skipped in onCreate.
        BannerAdLoader bannerAdLoader = this.adBanner;
        if (bannerAdLoader != null) {
            bannerAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        UiSettings settings = map.getUiSettings();
        // Zoom buttons are shown, but the map toolbar is turned off.
        settings.setZoomControlsEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        // Converts 70 dp to pixels (unit 1 is dip), truncated to an int. At density 2.0 this gives
        // 140 px; it keeps the map's content above the select button.
        int padding = (int) TypedValue.applyDimension(1, 70.0f, getResources().getDisplayMetrics());
        map.setPadding(0, 0, 0, padding);
        // The notifier keeps this activity and the map, so a tap can mark the picked point.
        map.setOnMapClickListener(new ReadyNotifier(12, this, map));
    }
}
