package quavotro.antispy.customads;

import adload.AdLoadListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.r_2;

import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.tl;
import com.google.android.gms.internal.ads.wu0;
import com.google.android.gms.internal.ads.xe;

import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.ui.activities.CameraBlockActivity;
import quavotro.antispy.ui.activities.SplashActivity;

import f6.b_2;

import java.util.Date;

import k.g_2;

import m3.c3_2;
import m3.d2_2;
import m3.j0_2;
import m3.n_2;
import m3.p_2;

import o2.f_2;

import o3.h0_2;

import openads.OpenAdContentCallback;
import openads.OpenAdLoadCallback;
import openads.OpenAdShowListener;

import t7.d_2;

import tasks.DispatchRunnable;

/** Loads and shows app open ads. */
public class AppOpenAds implements Application.ActivityLifecycleCallbacks, r_2 {

  public pb loadedAd = null;
  public boolean isLoading = false;
  public boolean isShowingAd = false;
  public long loadTime = 0L;

  public static boolean adDisplayed = false;

  public final Handler handler = new Handler(Looper.getMainLooper());
  public final wu0 adPolicy = new wu0(ContextManager.getContext());

  public Activity currentActivity;

  public AppOpenAds(Application appContext) {
    appContext.registerActivityLifecycleCallbacks(this);
    f0_2.r.o.a(this);
  }

  public final boolean isAdAvailable() {
    if (loadedAd != null) {
      final long now = new Date().getTime();
      // This uses wall-clock time, so if the clock moves backwards the difference goes negative
      // and the ad still counts as fresh.
      final long diff = now - this.loadTime;
      // 1000 * 60 * 60 * 4 = 14,400,000 ms, which still fits in an int. A cached ad older than
      // this counts as unavailable.
      final long timeout = (1000 * 60 * 60 * 4); // 4 hours
      boolean notExpired = diff < timeout;
      return notExpired;
    }
    return false;
  }

  public final void loadAd(Activity activity, AdLoadListener callback) {
    // Skip while a request is in flight or a fresh ad is cached, so only one ad is held at a time.
    if (isLoading || isAdAvailable()) return;

    isLoading = true;
    f_2 requestBuilder = new f_2();
    g3.f_2 request = new g3.f_2(requestBuilder);
    String adUnitId = new AdUnitIdSource().getAdUnit(12);
    OpenAdLoadCallback loadCallback = new OpenAdLoadCallback(this, callback);
    if (activity == null) {
      throw new NullPointerException("Context cannot be null.");
    }
    b_2.m(adUnitId, "adUnitId cannot be null.");
    b_2.g("#008 Must be called on the main UI thread.");
    bf.a(activity);
    // Load on a background executor when the ads SDK flags allow it
    if ((Boolean) ag.d.k()) {
      xe flag = bf.z9;
      if ((Boolean) m3.r_2.d.c.a(flag)) {
        // The background path returns here, and the result reaches loadCallback asynchronously.
        os.b.execute(new g_2(activity, adUnitId, request, loadCallback, 4, 0));
        return;
      }
    }
    d2_2 requestParcel = request.a;
    tl adapterCreator = new tl();
    try {
      if (false) {
        throw (RemoteException) null;
      }
      c3_2 adSize = c3_2.g();
      n_2 clientApi = p_2.f.b;
      j0_2 adManager =
          (j0_2) new m3.g_2(clientApi, activity, adSize, adUnitId, adapterCreator).d(activity, false);
      if (adManager != null) {
        adManager.T3(new ob(loadCallback, adUnitId));
        adManager.Z2(d_2.C(activity, requestParcel));
      }
    } catch (RemoteException e) {
      h0_2.h("#007 Could not call remote method.", e);
    }
  }

  /** Shows the ad if one isn't already showing. */
  public final void showAd(Activity activity, final boolean isSplash, final OpenAdShowListener callback) {
    // currentActivity is null until some activity has started since registration, so this needs
    // onActivityStarted to have run first.
    if (currentActivity.getClass().getName().equals(CameraBlockActivity.class.getName())) return;

    // The splash screen is skipped unless the caller is the splash flow.
    if (!isSplash){
      if (currentActivity.getClass().getName().equals(SplashActivity.class.getName())) return;
    }

    if (isShowingAd) return;

    // With no usable ad, the listener is told right away so the caller's flow continues.
    if (!isAdAvailable()) {
      callback.onFinished();

      return;
    }

    pb ad = loadedAd;
    OpenAdContentCallback contentCallback = new OpenAdContentCallback(this, callback, activity);
    ad.b.a = contentCallback;
    // This is set before the show call so that further showAd calls return early while the ad is
    // up.
    isShowingAd = true;
    try {
      if (false) {
        throw (RemoteException) null;
      }
      ad.a.l1(new h4.b_2(activity), ad.b);
    } catch (RemoteException e) {
      h0_2.h("#007 Could not call remote method.", e);
    }

    adDisplayed = true;
  }

  @a0_2(l_2.ON_START)
  public void onMoveToForeground() {
    if (adPolicy.b()) {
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
    // This is frozen while an ad is showing, so activities started meanwhile don't replace the
    // tracked one.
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
