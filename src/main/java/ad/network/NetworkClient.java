/*
 * Wraps one lazily created Volley request queue and a JSON request helper that reports through
 * ResponseListener. The queue is built from the controller's stored context on first use, so
 * initialize must have run before any request. requestJson turns the params map into the JSON
 * body, sends it with the given method constant, and hands back the response text or error
 * message.
 */
package ad.network;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import ad.core.AdController;

import java.util.HashMap;

import org.json.JSONObject;

public class NetworkClient {
    private static NetworkClient instance = new NetworkClient();
    public static final String TAG = "a";

    private RequestQueue requestQueue;

    public static synchronized NetworkClient getInstance() {
        return instance;
    }

    /**
     * The first call fixes the queue's context; later calls reuse the same queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AdController.getInstance().getContext());
        }

        return requestQueue;
    }

    public <T> void addRequest(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so every request carries a tag usable to cancel
        // groups of them.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void requestJson(String url, HashMap<String, Object> params, final ResponseListener listener, int requestType)
    {
        JSONObject jsonObj = new JSONObject(params);

        JsonObjectRequest req = new JsonObjectRequest(requestType, url, jsonObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        if( response instanceof JSONObject) {
                            listener.onSuccess(response.toString());
                        }
                        else {
                            listener.onSuccess(response.toString());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                listener.onError(error.getMessage());
            }
        });

        // All JSON requests share the "json_obj_req" tag.
        NetworkClient.getInstance().addRequest(req, "json_obj_req");
    }
}
