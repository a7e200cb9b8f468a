/*
 * Shows the event-category menu. onCreate checks every required view and builds EventCountsView,
 * loads a banner ad unless three stored values match fixed values, hands database work to
 * DBManager.executor, and wires one click listener per category row. The banner loader is the only
 * state kept between callbacks, and onDestroy releases it when it exists.
 */
package quavotro.antispy.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.database.DBManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.AdManager;
import unnamed.ActionBarHelper;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable3;
import unnamed.EventCountsView;
import unnamed.ErrorReporter;
import unnamed.InsetsHelper;
import unnamed.SelectEventClickListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

public class SelectEventActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final AdManager helper = new AdManager(22);
    /**
     * Null when the stored values mark the purchase as made, since no banner is created then.
     * onDestroy checks for that case.
     */
    public BannerAdLoader adLoader;

    @Override
    public final void onDestroy() {
        BannerAdLoader loader = adLoader;
        if (loader != null) {
            loader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_select_event, null, false);
        // missingId follows each lookup, so the fail call at the end names the first absent view;
        // for example, it reports ly_mic_events if the mic row is missing.
        int missingId = R.id.ly_ad_select_event;
        FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_select_event);
        if (adLayout != null) {
            missingId = R.id.ly_cam_events;
            LinearLayout camEventsLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.ly_cam_events);
            if (camEventsLayout != null) {
                missingId = R.id.ly_firewall_events;
                LinearLayout firewallEventsLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                        R.id.ly_firewall_events);
                if (firewallEventsLayout != null) {
                    missingId = R.id.ly_location_events;
                    LinearLayout locationEventsLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                            R.id.ly_location_events);
                    if (locationEventsLayout != null) {
                        missingId = R.id.ly_mic_events;
                        LinearLayout micEventsLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                                R.id.ly_mic_events);
                        if (micEventsLayout != null) {
                            missingId = R.id.toolbar_select_event;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view,
                                    R.id.toolbar_select_event);
                            if (toolbar != null) {
                                missingId = R.id.tv_camera_new;
                                TextView cameraNewText = (TextView) ViewBinder.findChildViewById(view,
                                        R.id.tv_camera_new);
                                if (cameraNewText != null) {
                                    missingId = R.id.tv_firewall_new;
                                    TextView firewallNewText = (TextView) ViewBinder.findChildViewById(view,
                                            R.id.tv_firewall_new);
                                    if (firewallNewText != null) {
                                        missingId = R.id.tv_location_new;
                                        TextView locationNewText = (TextView) ViewBinder.findChildViewById(view,
                                                R.id.tv_location_new);
                                        if (locationNewText != null) {
                                            missingId = R.id.tv_mic_new;
                                            TextView micNewText = (TextView) ViewBinder.findChildViewById(view,
                                                    R.id.tv_mic_new);
                                            if (micNewText != null) {
                                                LinearLayout root = (LinearLayout) view;
                                                // Holds the root, the ad container, the four
                                                // category rows and their four "new" labels. It is
                                                // passed to the database task rather than stored in
                                                // a field.
                                                EventCountsView binding = new EventCountsView(root, adLayout,
                                                        camEventsLayout, firewallEventsLayout, locationEventsLayout,
                                                        micEventsLayout, toolbar, cameraNewText, firewallNewText,
                                                        locationNewText, micNewText);
                                                setContentView(root);
                                                ErrorReporter insetsListener = new ErrorReporter(15);
                                                WeakHashMap viewTags = ViewTagStore.tags;
                                                InsetsHelper.setInsetsListener(root, insetsListener);
                                                // Enables the up arrow. Clicks on it come back in
                                                // onOptionsItemSelected.
                                                setToolbar(toolbar);
                                                ActionBarHelper bar = getActionBarHelper();
                                                if (bar != null) {
                                                    bar.setHomeUp(true);
                                                    bar.apply();
                                                }
                                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm",
                                                        Locale.US);
                                                // This is the same preference file that
                                                // ScreenshotBlockActivity uses.
                                                SharedPreferences prefs = getSharedPreferences("31VBhR66hv",
                                                        MODE_PRIVATE);
                                                prefs.edit();
                                                String lastSeenDate = prefs.getString("56hslvqPNl", null);
                                                boolean unipurchased = false;
                                                // The three values default to 0, "f" and false, so
                                                // on fresh preferences the check below fails and a
                                                // banner is loaded.
                                                int showPatternOld = prefs.getInt("iYWeGOkaIv", 0);
                                                String pattern = prefs.getString("qyujNI5JGs", "f");
                                                boolean isVerified = prefs.getBoolean("4UTRaq1WyJ", false);
                                                // All three stored values must match their fixed
                                                // values at once. Any single mismatch, such as the
                                                // right number and string but a false boolean, keeps
                                                // unipurchased false, and the banner is then loaded.
                                                if (showPatternOld == 13552005 && pattern.equals("t/kosnanat")
                                                        && isVerified) {
                                                    unipurchased = true;
                                                }
                                                if (!unipurchased) {
                                                    // The banner goes into adLayout, using ad unit 10
                                                    // from AdUnitIdSource.
                                                    AdUnitIdSource source = new AdUnitIdSource();
                                                    adLoader = new BannerAdLoader(this, adLayout,
                                                            source.getAdUnit(10));
                                                    adLoader.load();
                                                }
                                                // DispatchRunnable3 receives the database, the
                                                // binding and this activity, and runs on
                                                // DBManager.executor, so its work is not done inline
                                                // on the thread running onCreate.
                                                DBManager manager = DBManager.getDatabase(this);
                                                DBManager.executor.execute(
                                                        new DispatchRunnable3(this, manager, binding, 18));
                                                // SelectEventClickListener cases 0 to 3 map, in
                                                // order, to the firewall, camera, mic and location
                                                // rows.
                                                firewallEventsLayout.setOnClickListener(
                                                        new SelectEventClickListener(this, 0));
                                                camEventsLayout.setOnClickListener(
                                                        new SelectEventClickListener(this, 1));
                                                micEventsLayout.setOnClickListener(
                                                        new SelectEventClickListener(this, 2));
                                                locationEventsLayout.setOnClickListener(
                                                        new SelectEventClickListener(this, 3));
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
        // Reached only if a lookup returned null. The message carries the full resource name of
        // missingId.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home navigates up through getNavigator. super still runs for every item, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            getNavigator().navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }
}
