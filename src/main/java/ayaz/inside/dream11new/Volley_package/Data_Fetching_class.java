/*
 * Sends a blocking POST through the app's shared Volley queue and returns the response body as a
 * string. The calling thread waits on a latch that either listener releases, and the body comes
 * back through the static Common_String.Received_Data slot.
 */
package ayaz.inside.dream11new.Volley_package;

import android.content.Context;
import android.util.Log;

import ayaz.inside.dream11new.Resources.Common_String;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class Data_Fetching_class {
    Context context;
    // Blocks until the request answers, so call it off the main thread, where Volley delivers. An error returns "".
    public String fetch_JSON_object(final Context context_ui, final Map<String, String> params, String data_api) {
        // Either listener's single countDown releases the waiting caller.
        final CountDownLatch answered = new CountDownLatch(1);
        // Cleared first so a stale body from an earlier call is not returned.
        Common_String.Received_Data = "";
        this.context = context_ui;
        Log.d("URL:",data_api);
        StringRequest sr = new StringRequest(  Request.Method.POST, data_api,
                new Response.Listener<String> () {
                    @Override
                    public void onResponse(final String response) {
                        Log.d("Response:", response);
                        Common_String.Received_Data= response;
                        answered.countDown();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error Response:", error.toString());
                        Common_String.Received_Data = "";
                        answered.countDown();
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {

                for (Map.Entry<String, String> param : params.entrySet()) {
                    Log.d("key:"+param.getKey(), "Value:<hidden>");
                }
                // Volley form-encodes this map as the POST body; the loop above logs only the keys
                // and hides the values.
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(sr);
        try {
            // An interrupt ends the wait early, and the method then returns whatever Received_Data
            // holds, possibly the cleared empty string.
            answered.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return Common_String.Received_Data;
    }
}
