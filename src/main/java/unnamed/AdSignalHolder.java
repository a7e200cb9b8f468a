package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The full-version state. It is held when three markers in the app's preferences hold their
 * values; saveFlags writes them from what billing reports. Ads are allowed without it. Built with an
 * ad unit it is a list's native ad (no ad service here: nothing loads); built with views it is the
 * blocked-domains screen's view binding.
 */
public final class AdSignalHolder {
    public final SharedPreferences prefs;
    public Context context;
    public Object root, adLayout, container, recyclerView, toolbar;
    /** The persisted deque role: preferences, the deque, its key and separator. */
    public Object first, third, fourth, fifth;

    public AdSignalHolder(Context context) {
        prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        this.context = context;
    }

    /** The discount offer's time left (DiscountTimer's, started if it has not been). */
    public long getRemainingMillis() {
        DiscountTimer timer = new DiscountTimer(context);
        timer.start();
        return timer.getRemainingMillis();
    }

    public AdSignalHolder(Context context, String adUnitId) {
        this(context);
    }

    public AdSignalHolder(LinearLayout root, FrameLayout adLayout, FrameLayout container, RecyclerView recyclerView,
                          MaterialToolbar toolbar, int kind) {
        prefs = null;
        this.root = root;
        this.adLayout = adLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public void loadNativeAd() {
    }

    public void populateNativeAd(ViewGroup container) {
        container.removeAllViews();
    }

    public void destroy() {
    }

    /** The ads signal collection's callbacks; no ad service answers here. */
    public void onFailure(Throwable th) {
    }

    public void onResult(SignalResult result) {
    }

    public boolean getTrue() {
        return prefs.getInt("iYWeGOkaIv", 0) == 13552005 && prefs.getString("qyujNI5JGs", "f").equals("t/kosnanat")
                && prefs.getBoolean("4UTRaq1WyJ", false);
    }

    public boolean isFullVersion() {
        return getTrue();
    }

    public void saveFlags(boolean fullVersion) {
        prefs.edit().putInt("iYWeGOkaIv", fullVersion ? 13552005 : 0)
                .putString("qyujNI5JGs", fullVersion ? "t/kosnanat" : "f")
                .putBoolean("4UTRaq1WyJ", fullVersion).apply();
    }

    public void setFullVersion(boolean fullVersion) {
        saveFlags(fullVersion);
    }

    /** True while ads may be shown, that is without the full version. */
    public boolean isFlagSet() {
        return !getTrue();
    }

    public boolean isAdsDisabled() {
        return isFlagSet();
    }

    public void saveAdState(boolean active) {
        prefs.edit().putBoolean("ad_state", active).apply();
    }

    /** True once no ad reward is active. */
    public boolean isExpired() {
        return !prefs.getBoolean("ad_state", false);
    }
}
