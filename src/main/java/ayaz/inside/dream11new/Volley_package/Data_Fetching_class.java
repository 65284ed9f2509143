package ayaz.inside.dream11new.Volley_package;

import android.content.Context;
import android.util.Log;

import ayaz.inside.dream11new.Resources.Common_String;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class Data_Fetching_class {
    Context context;
    // The request runs asynchronously; the returned value is whatever Received_Data holds when the request is queued.
    public String fetch_JSON_object(final Context context_ui, final Map<String, String> params, String data_api) {
        Common_String.Received_Data = "";
        this.context = context_ui;
        Log.d("URL:",data_api);
        StringRequest sr = new StringRequest(  Request.Method.POST, data_api,
                new com.android.volley.Response.Listener<String> () {
                    @Override
                    public void onResponse(final String response) {
                        Log.d("Response:", response);
                        Common_String.Received_Data= response;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error Response:", error.toString());
                        Common_String.Received_Data = "";
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {

                for (Map.Entry<String, String> param : params.entrySet()) {
                    Log.d("key:"+param.getKey(), "Value:<hidden>");
                }
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(sr);
        return Common_String.Received_Data;
    }
}
