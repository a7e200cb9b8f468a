/*
 * Runs the launch screen. onCreate applies the saved language, inflates the layout, does one-time
 * setup, loads bundled remote config defaults, starts a remote config fetch and posts two delayed
 * runnables on the main looper. Billing delivers purchase results to onPermissionsResult, which
 * saves the ad signal flag and, on its first call, starts a consent request or asks to navigate.
 * navigateWhenReady and navigateNext share readyToNavigate, navigationPending, navigated and
 * consentInfo. navigateNext opens IntroActivity, shows an ad or opens MainActivity, at most once
 * per instance.
 */
package quavotro.antispy.ui.activities;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import quavotro.antispy.R;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.managers.ContextManager;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.TopicAction;
import unnamed.PurchaseResult;
import unnamed.ResultHandler;
import unnamed.CoroutineScopeHolder;
import unnamed.ServiceProvider;
import unnamed.AdSignalHolder;
import unnamed.ConfigBundleBuilder;
import unnamed.ConsentRequestOptions;
import unnamed.ConfigBundle;
import unnamed.NavigationCallback;
import unnamed.ReadyCallback;
import unnamed.FirewallConfig;
import unnamed.BaseActivity;
import unnamed.ConfigFetcher;
import unnamed.ConsentTask;
import unnamed.ConsentSdk;
import unnamed.CompletionStep;
import unnamed.ErrorReporter;
import unnamed.ComponentRegistry;
import unnamed.DelayedStart;
import unnamed.AdManager;
import unnamed.FetchTask;
import unnamed.ConfigCache;
import unnamed.ConfigSettings;
import unnamed.FirebaseProvider;
import unnamed.FirebaseConfig;
import unnamed.CallbackPair;
import unnamed.DispatchAdapter;
import unnamed.BillingCallbacks;
import unnamed.ConsentManager;
import unnamed.ConsentRegistry;
import unnamed.FirstLaunchHelper;
import unnamed.InsetsSupport;
import unnamed.SettingsFetcher;
import unnamed.TaskUtil;

public class SplashActivity extends BaseActivity implements BillingCallbacks {

    /**
     * Holds the saved flag that onPermissionsResult writes and that both the consent decision and
     * navigateNext read.
     */
    public AdSignalHolder adSignalHolder;

    public final FirewallConfig lock = new FirewallConfig(7);
    public final AdManager adManager = new AdManager(22);

    public BillingManager billingManager;

    public SharedPreferences preferences;
    public ConsentManager consentInfo;
    /**
     * While readyToNavigate is false, a navigation request only sets navigationPending instead of
     * navigating.
     */
    public boolean readyToNavigate = false;
    public boolean navigationPending = false;
    /**
     * Set after the first onPermissionsResult, so later results still update the flag but never
     * start a second consent request or navigation.
     */
    public boolean permissionsChecked;

    /**
     * Only the 6000 ms runnable is posted on this handler, so removeCallbacksAndMessages(null) on
     * it cancels that runnable and not the 1500 ms one.
     */
    public Handler handler;

    public static final int NO_ACTION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CoroutineScopeHolder directExecutor = CoroutineScopeHolder.INSTANCE;

        super.onCreate(savedInstanceState);

        getCompatDelegate().requestWindowFeature(1);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Objects.requireNonNull(lock);
        String language = getSharedPreferences("31VBhR66hv", 0).getString("ej8jfFS5gj", "language_default");
        Objects.requireNonNull(adManager);
        // Worked cases: "language_default" gives a Locale with only the device's current language,
        // "zh-TW" gives Locale.TRADITIONAL_CHINESE, "zh-HK" gives zh with region HK, and any other
        // code such as "fr" becomes new Locale("fr") with no region.
        Locale locale = "language_default".equals(language) ? new Locale(Locale.getDefault().getLanguage())
                : language.equals("zh-TW") ? Locale.TRADITIONAL_CHINESE
                : language.equals("zh-HK") ? new Locale("zh", "HK") : new Locale(language);

        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // This is applied before the layout is inflated so the splash views resolve strings in the
        // chosen locale.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        if (view == null) {
            ErrorReporter.reportError("rootView");
            return;
        }
        FrameLayout root = (FrameLayout) view;
        setContentView(root);
        InsetsSupport.setInsetsListener(root, new ErrorReporter(19));

        preferences = getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);
        adSignalHolder = new AdSignalHolder(this);
        billingManager = new BillingManager(this, this);

        SettingsFetcher settings = new SettingsFetcher(this);
        SharedPreferences settingsPreferences = (SharedPreferences) settings.primary;
        // The helper runs while this preference is unset; it is then written true, so it runs once.
        if (!settingsPreferences.getBoolean("a5TYuj8nMv", false)) {
            FirstLaunchHelper.INSTANCE.run(this);
            ((SharedPreferences.Editor) settings.secondary).putBoolean("a5TYuj8nMv", true).apply();
        }
        // Subscribe to the "all" and "googleplay" messaging topics
        if (!settingsPreferences.getBoolean("3ZHPWLZtnZ", false)) {
            // This runs only while the "3ZHPWLZtnZ" preference is false. The completion listener
            // of the "all" subscription receives the settings object; the "googleplay"
            // subscription has no listener.
            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicAction(11, "all"))
                    .addOnCompleteListener(new TopicAction(10, settings));
            FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicAction(11, "googleplay"));
        }

        FirebaseConfig remoteConfig = ((FirebaseProvider) ComponentRegistry.getDefault().get(FirebaseProvider.class))
                .getConfig();
        Context configContext = remoteConfig.context;
        HashMap defaults = new HashMap<>();
        // Read the key/value entries of the bundled remote config defaults
        try {
            // A parse or read error ends the loop early, and the entries collected so far are
            // still used below.
            Resources resources = configContext.getResources();
            if (resources != null) {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // A start tag records its name, and text counts as key or value only inside those
                // tags. The end of an entry stores the pair if both were seen and then clears
                // them. Example: <entry><key>a</key><value>1</value></entry> adds a -> 1, while an
                // entry without a value adds nothing.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tag on every end tag stops whitespace text between elements
                        // from overwriting key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ignored) {
        }

        ConfigBundle defaultsBundle = null;
        // A JSONException while building from the map leaves defaultsBundle null, so the defaults
        // cache is not written.
        try {
            ConfigBundleBuilder builder = ConfigBundle.builder();
            builder.configs = new JSONObject(defaults);
            defaultsBundle = builder.build();
        } catch (JSONException e) {
            TaskUtil.completed(null);
        }
        if (defaultsBundle != null) {
            remoteConfig.defaultsCache.put(defaultsBundle).onSuccessTask(directExecutor, new CompletionStep(20));
        }

        // Fetch and activate the remote config
        ConfigFetcher fetchHandler = remoteConfig.fetchHandler;
        // Reads the stored minimum fetch interval, defaulting to 43200 seconds, which is 12 hours.
        long minimumFetchInterval = ((ConfigSettings) fetchHandler.metadata).preferences
                .getLong("minimum_fetch_interval_in_seconds", 43200L);
        // The headers are copied so the added fetch type header leaves fetchHandler's own map
        // unchanged. The chain then reads the fetched cache, runs FetchTask on the fetch executor
        // with this interval and these headers, runs success steps on directExecutor and
        // remoteConfig's executor, and passes the outcome to DispatchAdapter with this activity
        // and remoteConfig.
        HashMap headers = new HashMap<>((Map) fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ((ConfigCache) fetchHandler.fetchedCache).get()
                .continueWithTask((Executor) fetchHandler.executor,
                        new FetchTask(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(directExecutor, new CompletionStep(21))
                .onSuccessTask(remoteConfig.executor, new ResultHandler(remoteConfig))
                .addOnCompleteListener(new DispatchAdapter(17, this, remoteConfig));

        // Tells the Android backup service that this app's backup data has changed.
        new BackupManager(
                getApplicationContext())
                .dataChanged();

        new AdManager(
                getApplicationContext(), 6)
                .initialize();

        // This Handler is not stored, so neither navigateNext nor onDestroy removes this 1500 ms
        // runnable.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStart(this, 0), 1500L);

        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DelayedStart(this, 1), 6000L);
    }

    @Override
    public final void onPermissionsResult(ArrayList results) {
        if (!results.isEmpty()) {
            ArrayList knownProducts = new ArrayList<>();
            knownProducts.addAll(Arrays.asList((String[]) adManager.primaryProductIds));
            knownProducts.addAll(Arrays.asList((String[]) adManager.secondaryProductIds));
            knownProducts.addAll(Arrays.asList((String[]) adManager.tertiaryProductIds));
            search:
            for (Object i : results)
                for (Object j : ((PurchaseResult) i).getProductIds())
                    for (Object k : knownProducts)
                        if (((String) j).equals((String) k)) {
                            adSignalHolder.saveFlags(true);
                            break search;
                        } else
                            adSignalHolder.saveFlags(false);
        } else
            adSignalHolder.saveFlags(false);

        if (!permissionsChecked) {
            if (adSignalHolder.isFlagSet()) {
                // Request a consent information update before navigating
                ConsentManager consent = new ConsentManager(this);
                // Kept in consentInfo so navigateNext waits while its loading field is true.
                consentInfo = consent;
                ReadyCallback readyCallback = new ReadyCallback(this);
                NavigationCallback navigationCallback = new NavigationCallback(this);
                consent.readyCallback = readyCallback;
                ConsentRequestOptions options = new ConsentRequestOptions(29);
                ConsentRegistry registry = (ConsentRegistry) ((ServiceProvider) ConsentSdk.from(this).consentProvider)
                        .get();
                consent.consentInformation = registry;
                // Success and failure both get a CallbackPair with the same navigationCallback, so
                // either outcome is routed through it.
                CallbackPair onSuccess = new CallbackPair(consent, navigationCallback);
                CallbackPair onFailure = new CallbackPair(consent, navigationCallback);
                // infoRequested is written under registry.lock. The request time is then appended
                // to the request history before the task is queued on the SDK executor.
                synchronized (registry.lock) {
                    registry.infoRequested = true;
                }
                ((Queue) registry.stats.requestTimes.get()).add(System.currentTimeMillis());
                ConsentSdk sdk = registry.sdk;
                ConsentTask task = new ConsentTask(sdk, this, options, onSuccess, onFailure, 8);
                ((Executor) sdk.executor).execute(task);
            } else {
                navigateWhenReady();
            }
            permissionsChecked = true;
        }
    }

    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onBillingError() {
    }

    @Override
    public final void onPurchasesChanged(List purchases) {
    }

    /**
     * Navigates at once if readyToNavigate is already true; otherwise it only records the request
     * in navigationPending.
     */
    public final void navigateWhenReady() {
        if (readyToNavigate) {
            navigateNext();
        } else {
            navigationPending = true;
        }
    }

    public boolean navigated = false;

    public final void navigateNext() {
        // Does nothing while a consent request is loading or after a navigation has been made.
        // consentInfo is null when no consent request was started.
        if ((consentInfo == null || !consentInfo.loading) && !navigated) {
            Objects.requireNonNull(lock);
            // While this preference is false the intro screen opens. Both branches that start an
            // activity finish this one and drop the callbacks pending on handler.
            if (!preferences.getBoolean("BVjqJkzqdw", false)) {
                Intent introIntent = new Intent(SplashActivity.this, IntroActivity.class);
                startActivity(introIntent);
                finish();
                handler.removeCallbacksAndMessages(null);
            } else if (adSignalHolder.isFlagSet())
                try {
                    if (!isDestroyed()) {
                        Application app = getApplication();
                        // If the Application is not a ContextManager, no ad is shown. The method
                        // returns before navigated is set and hands the request back to
                        // navigateWhenReady.
                        if (!(app instanceof ContextManager)) {
                            navigateWhenReady();
                            return;
                        }
                        ContextManager contextManager = (ContextManager) app;
                        NavigationCallback listener = new NavigationCallback(SplashActivity.this);
                        // Any exception while showing the ad is swallowed, and navigated is still
                        // set afterwards.
                        contextManager.adController.showAd(SplashActivity.this, true, listener);
                    }
                } catch (Exception ignored) {
                }
            else {
                Intent storeIntent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(storeIntent);
                finish();
                handler.removeCallbacksAndMessages(null);
            }
            // Set after every branch except the early return, so the guard above blocks repeat
            // calls from the delayed runnables and callbacks.
            navigated = true;
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (billingManager != null) billingManager.endConnectionWhenIdle();
        super.onDestroy();
    }
}
