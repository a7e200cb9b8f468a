package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * The WebView provider as the WebView support library sees it.
 */
public interface WebViewFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    String[] getFeatureList();

    StaticsBoundaryInterface getStatics();
}
