/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, under a toolbar whose up
 * arrow acts as Back.
 */
package quavotro.antispy.ui.activities;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import quavotro.antispy.R;

import unnamed.BaseActivity;

public class PrivacypolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_privacypolicy);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getDelegate().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        WebView webView = (WebView) findViewById(R.id.webview_privacypolicy);
        webView.loadUrl("file:///android_asset/PrivacyPolicy.htm");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
