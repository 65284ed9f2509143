/*
 * Loads Common_String.home_url in Web_Activity's WebView. The "link" extra must be set before
 * super.onCreate, because that call reads it to load the page.
 */
package ayaz.inside.dream11new;

import android.os.Bundle;

import ayaz.inside.dream11new.Resources.Common_String;

/**
 * The screen after a successful login: the home page in Web_Activity's WebView.
 */
public class HomeActivity extends Web_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("link", Common_String.home_url);
        super.onCreate(savedInstanceState);
    }
}
