/*
 * Builds the settings screen: it inflates the layout, resolves every child view it needs and fails
 * fast on any that is missing, then wraps them in a binding that the row, switch and seek bar
 * listeners receive. The vibrate switch and two delay seek bars are seeded from one preferences
 * file. A banner ad is loaded into the ad frame unless three stored values all pass a check, and
 * that loader is released in onDestroy. The toolbar's up arrow is routed through the back
 * dispatcher.
 */
package quavotro.antispy.ui.activities;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.appcompat.app.ActionBar;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActivityClickListener;
import unnamed.ActivitySettingBinding;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CheckedListener;
import unnamed.Dispatcher;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.SeekBarListener;
import unnamed.ToggleRowListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

public class SettingActivity extends BaseActivity {
    public final Dispatcher dispatcher = new Dispatcher(27);

    /**
     * Stays null on the ad-free path, which is why onDestroy checks it before releasing.
     */
    public BannerAdLoader adLoader;
    /**
     * Editor on the same preferences file the switch and seek bars are read from, kept as a field
     * so it outlives onCreate.
     */
    public SharedPreferences.Editor editor;
    /**
     * Default for the stored int, so a missing key never equals the compared value and the ad path
     * is taken.
     */
    public static final int NONE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No parent and no attach here; the root must be a LinearLayout, or the cast further down
        // throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Each lookup throws before the binding is built, so the binding never holds a null view.
        AppCompatButton btnSettingsRestore = requireView(view, R.id.btn_settings_restore);
        FrameLayout lyAdSettings = requireView(view, R.id.ly_ad_settings);
        LinearLayout lySettingsLanguage = requireView(view, R.id.ly_settings_language);
        LinearLayout lySettingsMicDelay = requireView(view, R.id.ly_settings_mic_delay);
        LinearLayout lySettingsVibrate = requireView(view, R.id.ly_settings_vibrate);
        AppCompatSeekBar seekSettingLocdelay = requireView(view, R.id.seek_setting_locdelay);
        AppCompatSeekBar seekSettingMicdelay = requireView(view, R.id.seek_setting_micdelay);
        SwitchMaterial switchSettingVibrate = requireView(view, R.id.switch_setting_vibrate);
        MaterialToolbar toolbarSettings = requireView(view, R.id.toolbar_settings);
        TextView tvSettingLocdelay = requireView(view, R.id.tv_setting_locdelay);
        TextView tvSettingsMicdelay = requireView(view, R.id.tv_settings_micdelay);
        LinearLayout root = (LinearLayout) view;
        final ActivitySettingBinding binding = new ActivitySettingBinding(root, btnSettingsRestore, lyAdSettings,
                lySettingsLanguage, lySettingsMicDelay, lySettingsVibrate, seekSettingLocdelay, seekSettingMicdelay,
                switchSettingVibrate, toolbarSettings, tvSettingLocdelay, tvSettingsMicdelay);
        setContentView(root);
        // reading the registry makes sure it is initialised before the listener is set
        WeakHashMap viewMap = ViewTagStore.tags;
        InsetsHelper.setInsetsListener(root, new InsetsListener(21));
        // Making the toolbar the action bar with home-as-up enabled is what produces the
        // android.R.id.home item handled in onOptionsItemSelected.
        setSupportActionBar(toolbarSettings);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        this.dispatcher.getClass();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("31VBhR66hv", 0);
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        this.editor = editor2;
        new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
        SharedPreferences sharedPreferences2 = getSharedPreferences("31VBhR66hv", 0);
        sharedPreferences2.edit();
        sharedPreferences2.getString("56hslvqPNl", null);
        // the ad is only shown when all three stored values do not match
        boolean adFree = sharedPreferences2.getInt("iYWeGOkaIv", NONE) == 13552005 && sharedPreferences2.getString("qyujNI5JGs", "f").equals("t/kosnanat") && sharedPreferences2.getBoolean("4UTRaq1WyJ", false);
        if (!adFree) {
            AdUnitIdSource source = new AdUnitIdSource();
            this.adLoader = new BannerAdLoader(this, lyAdSettings, source.getAdUnit(5));
            this.adLoader.load();
        }
        // On API 29 and above the mic delay row is hidden, though its seek bar still gets its
        // listener and progress.
        if (Build.VERSION.SDK_INT >= 29) {
            lySettingsMicDelay.setVisibility(View.GONE);
        }
        lySettingsVibrate.setOnClickListener(new ToggleRowListener(6, binding));
        lySettingsLanguage.setOnClickListener(new ActivityClickListener(this, 0));
        btnSettingsRestore.setOnClickListener(new ActivityClickListener(this, 1));
        // Defaults to on when unset; the value is applied before the listener is attached, so this
        // initial setChecked triggers no callback.
        switchSettingVibrate.setChecked(sharedPreferences.getBoolean("Wwur9gLTqS", true));
        switchSettingVibrate.setOnCheckedChangeListener(new CheckedListener(this, 1));
        // stored delays are in milliseconds; each seek bar step is 100 ms starting at 100 ms
        seekSettingMicdelay.setOnSeekBarChangeListener(new SeekBarListener(this, binding, 0));
        // Example: the default 1500 gives (1500-100)/100 = 14, and 2000 below gives 19; integer
        // division drops remainders, so 1550 also gives 14. Because the listener is attached
        // first, a change in progress here is reported to it with fromUser false.
        seekSettingMicdelay.setProgress((sharedPreferences.getInt("UQ6TaC7l90", 1500) - 100) / 100);
        seekSettingLocdelay.setOnSeekBarChangeListener(new SeekBarListener(this, binding, 1));
        seekSettingLocdelay.setProgress((sharedPreferences.getInt("zvy24gV7aW", 2000) - 100) / 100);
    }

    // looks up a child view and fails with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        T found = (T) ViewBinder.findChildViewById(root, id);
        if (found == null) {
            // Builds the message from the resource name so a layout mismatch names the missing
            // view.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final void onDestroy() {
        // The ad resources are released before super.onDestroy runs.
        if (this.adLoader != null) {
            this.adLoader.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher so any registered back callbacks run,
            // and the result of super is still returned.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
