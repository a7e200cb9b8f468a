/*
 * Shows the details of one network connection: the domain, IP, time, connection count, IP list and
 * a map. onCreate inflates the layout and checks each required child view in a fixed order, reads
 * the strings from intent extras into fields and writes them to the views. When an IP is present
 * it starts a TaskRunnable on a new thread with the view binding. The map arrives later through
 * onMapReady, which either places a marker at the coordinates field or posts a delayed
 * MoveCameraRunnable on the handler, which onDestroy then clears.
 */
package quavotro.antispy.ui.activities;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.MaterialToolbar;

import quavotro.antispy.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdManager;
import unnamed.ActionBarHelper;
import unnamed.BaseActivity;
import unnamed.ConfigCallback;
import unnamed.ErrorReporter;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.MoveCameraRunnable;
import unnamed.TaskRunnable;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

public class DomainInfoActivity extends BaseActivity implements OnMapReadyCallback, OnMapsSdkInitializedCallback {
    public static final int DEFAULT_STATE;
    /**
     * Filled from intent extras in onCreate; each stays null when there are no extras or the key
     * is absent, and a null value leaves its view at the layout default.
     */
    public String domain, ip, time;
    public String connectionCount, ips, flag;
    /**
     * Read as "latitude,longitude"; onMapReady takes the direct path only when this is non-null at
     * the moment the map is ready.
     */
    public String coordinates;
    public String country, region, city;
    public final AdManager lock = new AdManager(22);
    public String location;
    public String ipLocation;
    public String organization;
    /**
     * Created only when onMapReady finds no coordinates; onDestroy uses it to cancel pending
     * retries.
     */
    public Handler handler;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Splits the coordinates on commas and parses the first two parts, so "48.85,2.35" gives
     * LatLng(48.85, 2.35). Any later parts are ignored, and Double.parseDouble trims surrounding
     * spaces, so "48.85, 2.35" also works. Fewer than two parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public final void moveCameraToLocation(GoogleMap mh) {
        String[] location = coordinates.split(",");
        double latitude = Double.parseDouble(location[0]);
        double longitude = Double.parseDouble(location[1]);
        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerConfig = new MarkerOptions();
        markerConfig.position = latLng;
        // The marker is added before the camera moves, so it is placed even if the move fails.
        mh.addMarker(markerConfig);
        mh.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The map toolbar and compass are switched on only when a marker is placed, not on the
        // retry path.
        mh.getUiSettings().setMapToolbarEnabled(true);
        mh.getUiSettings().setCompassEnabled(true);
    }


    @Override
    public final void onMapReady(final GoogleMap mh) {
        if (coordinates != null) {
            moveCameraToLocation(mh);
        } else {
            // Coordinates are not known yet, check again after a delay
            int[] retryCount = {0};
            // A one-element array gives the runnable a mutable counter that starts at 0. The
            // no-argument Handler binds to the current thread's looper, which is the main thread
            // because the map callback runs there.
            handler = new Handler();
            // The first retry runs 200 ms later; the handler is kept so onDestroy can cancel it.
            handler.postDelayed(new MoveCameraRunnable(this, retryCount, mh, 0), 200L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity for the maps SDK initialization callback before the layout
        // holding the map fragment is inflated.
        MapsInitializer.initialize(getApplicationContext(), 2, this);

        View view = getLayoutInflater().inflate(R.layout.activity_domain_info, null, false);
        // missingId always holds the ID being looked up. Each successful lookup moves it to the
        // next one, so the final error names the first view that was missing.
        int missingId = R.id.img_firewall_log_info_flag;
        ImageView flagImage = (ImageView) ViewBinder.findChildViewById(view, R.id.img_firewall_log_info_flag);
        if (flagImage != null) {
            missingId = R.id.map_log_location;
            if ((FragmentContainerView) ViewBinder.findChildViewById(view, R.id.map_log_location) != null) {
                missingId = R.id.toolbar_log_info;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.toolbar_log_info);
                if (toolbar != null) {
                    missingId = R.id.tv_firewall_log_info_connection_count;
                    TextView connectionCountText = (TextView) ViewBinder.findChildViewById(view,
                            R.id.tv_firewall_log_info_connection_count);
                    if (connectionCountText != null) {
                        missingId = R.id.tv_firewall_log_info_domain;
                        TextView domainText = (TextView) ViewBinder.findChildViewById(view,
                                R.id.tv_firewall_log_info_domain);
                        if (domainText != null) {
                            missingId = R.id.tv_firewall_log_info_ip;
                            TextView ipText = (TextView) ViewBinder.findChildViewById(view,
                                    R.id.tv_firewall_log_info_ip);
                            if (ipText != null) {
                                missingId = R.id.tv_firewall_log_info_ip_location;
                                TextView ipLocationText = (TextView) ViewBinder.findChildViewById(view,
                                        R.id.tv_firewall_log_info_ip_location);
                                if (ipLocationText != null) {
                                    missingId = R.id.tv_firewall_log_info_ips;
                                    TextView ipsText = (TextView) ViewBinder.findChildViewById(view,
                                            R.id.tv_firewall_log_info_ips);
                                    if (ipsText != null) {
                                        missingId = R.id.tv_firewall_log_info_location;
                                        TextView locationText = (TextView) ViewBinder.findChildViewById(view,
                                                R.id.tv_firewall_log_info_location);
                                        if (locationText != null) {
                                            missingId = R.id.tv_firewall_log_info_organization;
                                            TextView organizationText = (TextView) ViewBinder.findChildViewById(view,
                                                    R.id.tv_firewall_log_info_organization);
                                            if (organizationText != null) {
                                                missingId = R.id.tv_firewall_log_info_time_date;
                                                TextView timeDateText = (TextView) ViewBinder.findChildViewById(view,
                                                        R.id.tv_firewall_log_info_time_date);
                                                if (timeDateText != null) {
                                                    // The inflated root must be a LinearLayout, or this
                                                    // cast throws ClassCastException.
                                                    LinearLayout root = (LinearLayout) view;
                                                    // The binding collects every view, so the background
                                                    // task gets all of them in one object.
                                                    ConfigCallback binding = new ConfigCallback(root, flagImage,
                                                            toolbar, connectionCountText, domainText, ipText,
                                                            ipLocationText, ipsText, locationText, organizationText,
                                                            timeDateText);
                                                    setContentView(root);
                                                    InsetsListener insetsListener = new InsetsListener(17);
                                                    // Loads the view tag store before the listener is set
                                                    WeakHashMap tags = ViewTagStore.tags;
                                                    InsetsHelper.setInsetsListener(root, insetsListener);
                                                    setSupportActionBar(toolbar);
                                                    ActionBarHelper actionBarHelper = getActionBarHelper();
                                                    if (actionBarHelper != null) {
                                                        actionBarHelper.setDisplayHomeAsUp(true);
                                                        actionBarHelper.applyOptions();
                                                    }

                                                    // With no extras, every string field stays null and
                                                    // all the setText calls below are skipped.
                                                    BaseBundle extras = getIntent().getExtras();
                                                    if (extras != null) {
                                                        Objects.requireNonNull(lock);
                                                        domain = extras.getString("extra_domain");
                                                        ip = extras.getString("extra_ip");
                                                        time = extras.getString("extra_time");
                                                        connectionCount = extras.getString("extra_connection_count");
                                                        ips = extras.getString("extra_ips");
                                                    }

                                                    // Make the IP list scrollable
                                                    ipsText.setMovementMethod(new ScrollingMovementMethod());

                                                    if (domain != null) domainText.setText(domain);
                                                    if (time != null) timeDateText.setText(time);
                                                    if (connectionCount != null) connectionCountText.setText(connectionCount);
                                                    if (ips != null) ipsText.setText(ips);
                                                    if (ip != null) {
                                                        ipText.setText(ip);
                                                        // The location view first shows the raw IP. The
                                                        // background task starts only when an IP is known
                                                        // and runs on its own thread, so onCreate does not
                                                        // wait for it.
                                                        ipLocationText.setText(ip);
                                                        new Thread(new TaskRunnable(20, this, binding)).start();
                                                    }

                                                    // The lookup finds the fragment because
                                                    // setContentView above has already inflated its
                                                    // container. A null result skips the map entirely.
                                                    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                                                            .findFragmentById(R.id.map_log_location);
                                                    if (mapFragment != null) {
                                                        // onCreate runs on the main thread, so this check
                                                        // holds on this path.
                                                        // The fragment hands its map over once its view
                                                        // exists; until then the callback waits.
                                                        mapFragment.getMapAsync(this);
                                                    }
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
        }
        // getResourceName turns the ID into its "package:type/name" form, so the message is
        // readable.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // A null token removes every pending post, so a delayed camera retry cannot run
            // against the map after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through the back dispatcher so that any registered back callbacks
        // apply. Control still falls through, and the method returns the superclass result.
        if (id == android.R.id.home) { getOnBackPressedDispatcher().onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }
}
