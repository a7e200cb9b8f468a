package quavotro.antispy.ui.activities;

import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import quavotro.antispy.R;

public class PrivacypolicyActivity extends e {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_privacypolicy);
        a(toolbar);
        android.support.v7.app.a_2 supportActionBar = e().a();
        if (supportActionBar != null) {
            supportActionBar.a(true);
            supportActionBar.a();
        }

        WebView webView = (WebView) findViewById(R.id.webview_privacypolicy);
        // The policy page ships inside the app's assets folder, so it displays without a network
        // connection.
        webView.loadUrl("file:///android_asset/PrivacyPolicy.htm");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
