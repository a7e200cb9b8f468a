package org.chromium.support_lib_boundary;

/**
 * Stand-in for the WebView support library's per-WebView boundary (androidx.webkit is not served
 * here); nothing in the app calls through it.
 */
public interface WebViewProviderBoundaryInterface {
}
