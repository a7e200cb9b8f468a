/*
 * Checks that the privacy policy screen loads the bundled policy asset into its WebView, and that
 * the asset itself holds the policy heading.
 */
package quavotro.antispy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.PrivacypolicyActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacypolicyActivityTest {

    @Test
    public void showsTheShippedPolicyPage() throws Exception {
        PrivacypolicyActivity activity = Robolectric.buildActivity(PrivacypolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview_privacypolicy);
        // The WebView shadow records the URL it was asked to load without rendering it, so the
        // asset's contents are read separately below.
        assertEquals("file:///android_asset/PrivacyPolicy.htm", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("PrivacyPolicy.htm")) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("<h1>Privacy Policy</h1>"));
        }
    }
}
