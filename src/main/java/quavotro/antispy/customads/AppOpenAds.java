/*
 * Keeps a single app open ad, loads it on request and shows it over the most recently started
 * activity. Showing is refused while an ad is already showing, while the current activity is the
 * camera block screen, or while it is the splash screen unless the caller passes isSplash. The
 * constructor hooks activity and process lifecycle callbacks so currentActivity stays current and
 * a delayed task can run on return to the foreground. A loaded ad counts as usable for four hours
 * after loadTime.
 */
package quavotro.antispy.customads;

import adload.AdLoadListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.ui.activities.CameraBlockActivity;
import quavotro.antispy.ui.activities.SplashActivity;

import java.util.Date;

import openads.OpenAdContentCallback;
import openads.OpenAdLoadCallback;
import openads.OpenAdShowListener;

import tasks.DispatchRunnable;

import unnamed.AdSignalHolder;

/** Loads and shows app open ads. */
public class AppOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

  public AppOpenAd loadedAd = null;
  public boolean isLoading = false;
  public boolean isShowingAd = false;
  /**
   * Compared against Date.getTime(), so it is kept in milliseconds.
   */
  public long loadTime = 0L;

  /**
   * Static, so it is shared by every instance; it is set after a show and never reset here.
   */
  public static boolean adDisplayed = false;

  public final Handler handler = new Handler(Looper.getMainLooper());
  public final AdSignalHolder adPolicy = new AdSignalHolder(ContextManager.getContext());

  public Activity currentActivity;

  public AppOpenAds(Application appContext) {
    appContext.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  public final boolean isAdAvailable() {
    if (loadedAd != null) {
      final long now = new Date().getTime();
      final long diff = now - this.loadTime;
      // 14,400,000 ms. For example, an ad loaded three hours ago gives diff 10,800,000, which is
      // below timeout, so it is still available.
      final long timeout = (1000 * 60 * 60 * 4); // 4 hours
      boolean notExpired = diff < timeout;
      return notExpired;
    }
    return false;
  }

  public final void loadAd(Activity activity, AdLoadListener callback) {
    // An expired ad fails isAdAvailable, so a new load may start for it.
    if (isLoading || isAdAvailable()) return;

    // Set before the request so that repeated calls return early; this method never clears it.
    isLoading = true;
    AdRequest request = new AdRequest.Builder().build();
    String adUnitId = new AdUnitIdSource().getAdUnit(12);
    OpenAdLoadCallback loadCallback = new OpenAdLoadCallback(this, callback);
    if (activity == null) {
      throw new NullPointerException("Context cannot be null.");
    }
    AppOpenAd.load(activity, adUnitId, request, loadCallback);
  }

  /** Shows the ad if one isn't already showing. */
  public final void showAd(Activity activity, final boolean isSplash, final OpenAdShowListener callback) {
    // Checked before isSplash, so the camera block screen never gets an ad, even in the splash
    // flow.
    if (currentActivity.getClass().getName().equals(CameraBlockActivity.class.getName())) return;

    if (!isSplash){
      if (currentActivity.getClass().getName().equals(SplashActivity.class.getName())) return;
    }

    if (isShowingAd) return;

    if (!isAdAvailable()) {
      // With no usable ad, the listener is finished at once, so the caller continues without
      // waiting.
      callback.onFinished();

      return;
    }

    AppOpenAd ad = loadedAd;
    OpenAdContentCallback contentCallback = new OpenAdContentCallback(this, callback, activity);
    ad.setFullScreenContentCallback(contentCallback);
    // Set before show so that activities started while the ad is up do not replace
    // currentActivity.
    isShowingAd = true;
    ad.show(activity);

    adDisplayed = true;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onMoveToForeground() {
    if (adPolicy.isFlagSet()) {
      // Run shortly after the app comes to the foreground
      handler.postDelayed(
          new DispatchRunnable(this, 4),
          200L);
    }
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public final void onActivityStarted(Activity activity) {
    if (!isShowingAd) currentActivity = activity;
  }

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}
}
