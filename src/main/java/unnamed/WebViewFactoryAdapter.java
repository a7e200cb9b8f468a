package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * The WebView provider as the WebView support library sees it.
 */
public interface WebViewFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    String[] getFeatureList();

    StaticsBoundaryInterface getStatics();
}
