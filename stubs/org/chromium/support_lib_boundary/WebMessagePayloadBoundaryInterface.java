package org.chromium.support_lib_boundary;

/** Stand-in for androidx.webkit's boundary interface to the WebView provider (androidx.webkit is not served). */
public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
