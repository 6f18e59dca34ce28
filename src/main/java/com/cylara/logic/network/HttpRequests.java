package com.cylara.logic.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * Plain Volley requests put on the given queue.
 */
public final class HttpRequests {
    private HttpRequests() {
    }

    /** GET of a JSON object. */
    public static void get(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                           RequestQueue queue) {
        // The null request body means the GET carries no body.
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }

    /** POST of a JSON body; the answer is handed over as text. */
    public static void post(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                            RequestQueue queue, final String body) {
        // The listener receives the raw response text; parsing it is up to the caller.
        queue.add(new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            public byte[] getBody() {
                // Encoded as UTF-8 to match the charset named in getBodyContentType. body must not
                // be null, or getBody throws.
                return body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        });
    }
}
