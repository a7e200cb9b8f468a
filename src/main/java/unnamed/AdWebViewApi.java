/*
 * Declares the full contract of an ad-hosting web view. It merges six other interfaces and adds
 * methods for loading ad content and frames, wiring JavaScript bridges and message handlers, and
 * attaching listeners. It also covers tracking load, visibility, pause and close state, and
 * reading ad metadata. It repeats a number of View and WebView signatures, so an implementation
 * can forward them to the underlying view and callers can treat it like one. No method has a body
 * here, so all behavior comes from implementers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

/**
 * Every method of the six extended interfaces is also part of this contract, so an implementer
 * must supply all of them.
 */
public interface AdWebViewApi extends AdWebViewCore, AdWebViewEvents, AdWebViewCallbacks, AdWebViewBridge, AdWebViewDelegate, AdWebViewHost {
    void addJsInterface(String domainName, JsBridge jsbridgeDefinition);

    void setPostData(String url, String postData);

    void setAdConfig(boolean finished, int visibility, String closeButtonIntent, boolean isBlocked, boolean enableSecondUrl);

    /**
     * Returns a raw ArrayList, so callers get Object elements and must cast them.
     */
    ArrayList getChildViewList();

    void setAdListener(AdEventListener listener);

    void loadAdFrame(AdFrameSpec adUrls, boolean preloadChildren, boolean isAbove, String creative);

    void resetState();

    void stopAdLoading();

    void setClientListener(ClientListener controller);

    AdSizeInfo getAdSizeInfo();

    int getAdContentHeight();

    void setOverlay(ResultState overlayLayout);

    /**
     * The first three parameters follow the shape of the legacy WebViewClient.onReceivedError
     * callback; the two booleans are extra.
     */
    void notifyError(int errorCode, String description, String failingUrl, boolean requestResponse, boolean hostHeader);

    void setBannerHeight(int height);

    DelegateOwner getAdMetadata();

    boolean isInitialized();

    AdParams getAdParams();

    void setAdParams(AdParams adParameters);

    AdWebViewClient getAdWebViewClient();

    AdSignalHolder getCloseButton();

    void hideOverlay();

    void loadAdMetadata(DelegateOwner postData, AdDataInfo request);

    void setAdPosition(int seekOffset);

    void setCloseable(boolean closeable);

    String getCurrentUrl();

    boolean isDestroyed();

    void addFrameListener(String javascript, MessageHandler messsage);

    /**
     * Declared with a raw Guava ListenableFuture, so the completed value reaches listeners as
     * Object.
     */
    ListenableFuture getLoadFuture();

    boolean isAdLoaded();

    void markLoaded();

    void setDelayedClose(boolean sticky, long displayTime);

    void setNativeListener(String s, NativeListener uiManager);

    AdRequestInfo getAdRequestInfo();

    void setPreloadInfo(AdInfo preloadInfo);

    void setPaused(boolean paused);

    void setAdInfo(AdInfo adInfo);

    void setAdVisibility(int visibilityStatus, boolean hasMediaPlayer);

    AdInfo getAdInfo();

    void onShown();

    void onHidden();

    boolean canGoBack();

    void destroy();

    ClientListener getClientListener();

    View getAdView();

    AdEventListener getAdConfig();

    void setNeedsReload(boolean flag);

    /**
     * From here, several getters share names and return types with Android View methods such as
     * getContext, getLayoutParams, getParent and getWidth.
     */
    Context getContext();

    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    int getWidth();

    void goBack();

    Activity getActivity();

    AdDataInfo getAdDataInfo();

    void clearCache();

    void reloadAd();

    void addMessageHandler(String url, MessageHandler webviewMessager);

    boolean isAttachedToWindow();

    AdPermissions getAdPermissions();

    boolean isFullscreen();

    MultiRoleWrapper getLayoutInfo();

    void evaluateScript(String script, String msgType);

    void setHardwareAccelerated(boolean closeState);

    String getAdUnitId();

    Context getBaseContext();

    boolean isOverlayVisible();

    /**
     * These three load methods match the parameter lists of WebView.loadData, loadDataWithBaseURL
     * and loadUrl.
     */
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    AdSessionController getAdState();

    BannerHolder getMetrics();

    void setContext(Context context);

    String getUserAgent();

    AdInfo getAdUnitInfo();

    void onPause();

    void onResume();

    void setWebListener(WebListener listener);

    int getLoadTimeout();

    ClientInfo getAdRenderer();

    WebListener getWebListener();

    boolean isClosing();

    int getHeightPx();

    void setSizeOverride(int size, boolean initial, boolean view);

    WebView getWebView();

    /**
     * Takes only a layer type, unlike View.setLayerType, which also takes a Paint.
     */
    void setLayerType(int i);

    JsBridge getJsBridge(String adUnitId2);

    void setNetworkListener(NetworkListener networkListener);

    void setTransparent(boolean sticky);

    ResultState getOverlayConfig();

    void setAdRequestInfo(AdRequestInfo adRequestInfo);

    void setAdState(int adState);

    /**
     * The remaining setters mirror View and WebView setters of the same names and argument types.
     */
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);
}
