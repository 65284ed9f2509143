/*
 * Robolectric tests that drive MainActivity through login, the plan list, payment, the demo video
 * and the web pages. Each test clicks views, then checks the latest toast and the next started
 * Intent. follow takes that Intent off the queue and builds the target activity from it, so each
 * started screen is checked once. The login tests point the static Common_String.Login_API at a
 * local HttpServer, and that URL stays set for the tests that run after them.
 */
package ayaz.inside.dream11new;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import ayaz.inside.dream11new.Resources.Common_String;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;

import login_server.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own MainActivity,
     * already created, started, resumed and visible.
     */
    private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Takes the next started Intent off the queue and checks that it names the expected class. It
     * then builds that activity from the same Intent, so its extras reach onCreate. If nothing was
     * started, the Intent is null and the call fails with NullPointerException rather than an
     * assertion.
     */
    private <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the toolbar's up item and checks that the activity is finishing afterwards.
     */
    private void pressUp(Activity activity) {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    /**
     * Fills both fields and clicks login. It then polls until the button is visible, up to 300
     * rounds of a 50 ms sleep plus a main looper idle, about 15 seconds. This lets background work
     * and its main-thread callbacks finish. If the button never hid, the loop ends at once.
     */
    private void login(String user, String password) throws InterruptedException {
        ((EditText) main.findViewById(R.id.username_edittext)).setText(user);
        ((EditText) main.findViewById(R.id.password_edittext)).setText(password);
        View button = main.findViewById(R.id.button_login);
        button.performClick();
        for (int i = 0; i < 300 && button.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void loginChecksFieldsThenAsksTheServer() throws Exception {
        // Empty fields are refused with a toast before any request, so no server is needed yet.
        login("", "");
        assertEquals("Username Empty", ShadowToast.getTextOfLatestToast());
        login("ayaz", "");
        assertEquals("Password Empty", ShadowToast.getTextOfLatestToast());

        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer server = LoginServer.start(0, Collections.singletonMap("ayaz", "secret"));
        Common_String.Login_API = "http://127.0.0.1:" + server.getAddress().getPort() + "/set_api/login";
        try {
            login("ayaz", "wrong");
            assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
            // A wrong password must start no activity.
            assertNull(shadowOf(main).getNextStartedActivity());

            login("ayaz", "secret");
            assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.progess_bar).getVisibility());
        } finally {
            // The server is stopped in finally so its port is released even when an assertion
            // fails.
            server.stop(0);
        }
        // peek leaves the Intent queued so that follow can take it next. The two flags clear the
        // task, so back does not return to the login screen.
        Intent home = shadowOf(main).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        WebView page = follow(main, HomeActivity.class).findViewById(R.id.webview);
        assertEquals(Common_String.home_url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void loginFailsWithoutAStatusAnswer() throws Exception {
        // This server answers any path with "{}" after 3.2 s, well within login's 15 s of polling.
        // The expected toast shows that a body without a Status field is reported as "Empty
        // Response".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    Thread.sleep(3200);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                // The declared length of 2 matches the two bytes of "{}".
                exchange.sendResponseHeaders(200, 2);
                exchange.getResponseBody().write("{}".getBytes());
                exchange.close();
            }
        });
        server.start();
        Common_String.Login_API = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        login("ayaz", "secret");
        assertEquals("Empty Response", ShadowToast.getTextOfLatestToast());

        // Login_API still names the stopped port, so the connection fails and "Operation failed"
        // is expected.
        server.stop(0);
        login("ayaz", "secret");
        assertEquals("Operation failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinNowListsPlansAndBuyShowsPayment() {
        main.findViewById(R.id.join_now_text).performClick();
        Pack_activity packs = follow(main, Pack_activity.class);
        RecyclerView list = packs.findViewById(R.id.recyclerview);
        // Three plans are expected. The first card must show the one-month plan's name, price,
        // sports and validity.
        assertEquals(3, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("1-Month Plan", text(card, R.id.name));
        assertEquals("Rs.200", text(card, R.id.price));
        assertEquals("Cricket,Football (All matches)", text(card, R.id.team));
        assertEquals("1 Month", text(card, R.id.validity));

        card.findViewById(R.id.buy_btn).performClick();
        Payment_info_Activity payment = follow(packs, Payment_info_Activity.class);
        // The payment screen quotes the chosen card's price inside its sentence, with a leading
        // space.
        assertEquals(" Enter the plan amount 'Rs.200'", text(payment.getWindow().getDecorView(), R.id.plan_price));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.scroll_features).getVisibility());
        assertTrue(text(payment.getWindow().getDecorView(), R.id.features_txt).contains("24/7 WhatsApp live support"));
        pressUp(payment);

        // The second card's features mention football, which shows that the features text follows
        // the card that was bought.
        list.getChildAt(1).findViewById(R.id.buy_btn).performClick();
        payment = follow(packs, Payment_info_Activity.class);
        assertTrue(text(payment.getWindow().getDecorView(), R.id.features_txt).contains("football line up"));
        // Closes the plan list itself, after the second payment screen.
        pressUp(packs);
    }

    @Test
    public void paytmRowOpensTheAppOnlyWhenInstalled() {
        // Builds the payment screen directly with only a "price" extra, without going through the
        // plan list.
        Intent plan = new Intent(main, Payment_info_Activity.class).putExtra("price", "500");
        Payment_info_Activity payment = Robolectric.buildActivity(Payment_info_Activity.class, plan).setup().get();
        payment.findViewById(R.id.open_paytm).performClick();
        // Robolectric's package manager starts without that app, so nothing resolves and only a
        // toast appears.
        assertEquals("Paytm app not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payment).getNextStartedActivity());

        // Registers an activity in that package with a MAIN/LAUNCHER filter so that a launch
        // Intent for the package resolves. The second click must then start exactly this
        // component.
        ComponentName paytm = new ComponentName("net.one97.paytm", "net.one97.paytm.Launcher");
        ShadowPackageManager packages = shadowOf(payment.getPackageManager());
        packages.addActivityIfNotPresent(paytm);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(paytm, launcher);
        payment.findViewById(R.id.open_paytm).performClick();
        assertEquals(paytm, shadowOf(payment).getNextStartedActivity().getComponent());
    }

    @Test
    public void demoOpensTheVideo() {
        // The demo row starts a VIEW Intent for a fixed video URL, for whichever app handles it.
        main.findViewById(R.id.demo_lay).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("https://youtu.be/uPm6NX46wMI"), video.getData());
    }

    @Test
    public void resultsAndContactOpenTheirPages() {
        // One Web_Activity class serves both rows. Each row's extras give the toolbar title and
        // the page loaded: "About" with result_url, and "Contact us" with contact_url.
        main.findViewById(R.id.results_lay).performClick();
        Web_Activity web = follow(main, Web_Activity.class);
        assertEquals("About", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Common_String.result_url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        pressUp(web);

        main.findViewById(R.id.contact_lay).performClick();
        web = follow(main, Web_Activity.class);
        assertEquals("Contact us", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Common_String.contact_url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
