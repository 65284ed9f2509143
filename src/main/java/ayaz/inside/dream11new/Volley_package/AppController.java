/*
 * Keeps the running Application in a static field set in onCreate. It makes one Volley queue on
 * the first add; the add is synchronized, so two first calls at the same time still share a single
 * queue.
 */
package ayaz.inside.dream11new.Volley_package;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Application. It holds the one Volley queue that every request goes through, made on first use.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static AppController getInstance() {
        // Gives null until the Application's onCreate has run.
        return mInstance;
    }

    public synchronized <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
