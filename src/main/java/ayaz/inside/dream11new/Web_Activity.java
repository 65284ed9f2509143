/*
 * Reads the "title" and "link" extras of the starting Intent once, in onCreate, to title the
 * toolbar and load the page. The toolbar's up arrow closes the screen. HomeActivity reuses all of
 * this by setting "link" before it calls this onCreate.
 */
package ayaz.inside.dream11new;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "link" extra in a WebView, under a toolbar titled by the "title" extra.
 */
public class Web_Activity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_);

        Toolbar toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webview);

        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Links followed inside the page stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The URL comes only from the extra, so a screen started without "link" passes null to
        // loadUrl.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The up arrow finishes this activity rather than moving to a parent screen, so whichever
        // screen started it shows again. The event is still passed on to super.
        if(id== android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
