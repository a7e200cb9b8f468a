package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A screen's banner ad in its ad container.
 */
public final class BannerAdLoader {
    public final Activity activity;
    public final FrameLayout container;
    public final String adUnitId;
    public AdView adView;

    // The camera blocker of DisableCameraService (built empty): while blocking it listens for the
    // camera becoming free and then runs its listener, which opens CameraBlockActivity.
    public android.content.Context context;
    public Runnable listener;
    public Object cameraManager;
    public Object availabilityCallback;
    public boolean isBlocking;

    public BannerAdLoader() {
        this.activity = null;
        this.container = null;
        this.adUnitId = null;
    }

    /** Registers for camera availability; a camera that becomes free is taken again at once. */
    public void startBlocking() {
        quavotro.antispy.ui.activities.CameraBlockActivity.isActive = false;
        if (isBlocking) return;
        cameraManager = context.getSystemService(android.content.Context.CAMERA_SERVICE);
        availabilityCallback = new CameraAvailabilityCallback(1, this);
        ((android.hardware.camera2.CameraManager) cameraManager).registerAvailabilityCallback(
                (CameraAvailabilityCallback) availabilityCallback, null);
        isBlocking = true;
    }

    public void start() {
        startBlocking();
    }

    public void block() {
        startBlocking();
    }

    public BannerAdLoader(Activity activity, FrameLayout container, String adUnitId) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    public void load() {
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void release() {
        destroy();
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            container.removeView(adView);
            adView = null;
        }
    }
}
