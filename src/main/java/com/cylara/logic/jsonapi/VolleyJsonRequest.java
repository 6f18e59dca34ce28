/*
 * Volley request that sends and receives JSON:API bodies as Gson JsonObjects. The constructor
 * fills a header map once from AppConfig values and sets a 10 s, one-retry policy. getHeaders
 * hands that map to Volley, getBody serializes the body as UTF-8, parseNetworkResponse turns the
 * reply into a JsonObject, and deliverResponse passes it to the listener. Empty 204 replies and
 * bodies that are not JSON objects both arrive as an empty JsonObject rather than as an error.
 */
package com.cylara.logic.jsonapi;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.cylara.logic.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * It handles jsonapi headers and allows parsing empty body responses
 */
public class VolleyJsonRequest extends Request<JsonObject> {


    /**
     * Filled in the constructor and returned as-is by getHeaders; adding a key again overwrites
     * its earlier value.
     */
    private final Map<String, String> headers = new HashMap<>();
    private final JsonObject body;
    private final Response.Listener<JsonObject> listener;

    public VolleyJsonRequest(int method, JsonObject json, String url, Response.Listener<JsonObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = json;
        this.listener = listener;
        setupHeaders(method);
        configureRetryPolicy();
    }

    private void setupHeaders(int method) {
        addHeader("Content-Type", "application/vnd.api+json; ext=\"park/derivatives\"");
        addHeader("Accept", "application/vnd.api+json; ext=\"park/derivatives\"");
        addHeader("User-Agent", AppConfig.getInstance().getUserAgent());
        addHeader("x-park-requestor", AppConfig.getInstance().getXParkRequestor());
        // For PATCH, the method is also named in the X-HTTP-Method-Override header.
        if (method == Method.PATCH) {
            usePatchOverride();
        }
        addHeader("x-nbc-sessid", AppConfig.getInstance().getDeviceToken());
    }

    private void configureRetryPolicy() {
        //  10 second timeout, a single retry
        setRetryPolicy(new DefaultRetryPolicy(10000, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    @Override
    public String getBodyContentType() {
        return "application/vnd.api+json; ext=\"park/derivatives\"";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no payload; otherwise the JsonObject's toString text is encoded as
            // UTF-8.
            return body == null ? null : body.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }


    @Override
    protected Response<JsonObject> parseNetworkResponse(NetworkResponse response) {
        if (response == null) {
            return Response.error(new VolleyError("Network response is null"));
        }
        //  204, No Content. The request was successful, and no response body is needed.
        if (response.statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
            // A 204 carries no body, so an empty JsonObject lets the listener fire instead of
            // parsing empty data.
            return Response.success(new JsonObject(), null);
        }
        JsonParser parser = new JsonParser();
        JsonObject responseBody;
        try {
            // The charset comes from the Content-Type header and defaults to UTF-8; the cast fails
            // for a top-level array or primitive, which the catch below turns into an empty
            // object.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            responseBody = (JsonObject) parser.parse(jsonString);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            responseBody = (JsonObject) parser.parse(new String(response.data));
        } catch (ClassCastException | JsonSyntaxException | JsonIOException e) {
            //  Ignoring non-jsonapi responses.
            return Response.success(new JsonObject(), null);
        }
        // No cache entry is passed, so Volley does not cache the result.
        return Response.success(responseBody, null);
    }

    private void addHeader(@NonNull String key, @NonNull String value) {
        headers.put(key, value);
    }

    /**
     * Public so a caller can also add the override after construction; it only adds the header and
     * does not change the request method.
     */
    public void usePatchOverride() {
        addHeader("X-HTTP-Method-Override", "PATCH");
    }

    @Override
    protected void deliverResponse(JsonObject json) {
        listener.onResponse(json);
    }


}
