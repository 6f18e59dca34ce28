/*
 * Volley request that sends an optional JSON body and turns the response into a JsonApiDocument.
 * Headers are collected in a map filled at construction from constants and AppConfig, and
 * getHeaders hands that map to Volley. On Volley's worker thread the response body is decoded with
 * its declared charset and parsed by ResourceParser using the Gson setup from createGsonBuilder.
 * The result then reaches the listener through deliverResponse.
 */
package com.cylara.logic.jsonapi;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.deserializers.ImageDerivativeDeserializer;
import com.cylara.logic.deserializers.ResourceListDeserializer;
import com.cylara.logic.deserializers.StringTypeAdapterFactory;
import com.cylara.logic.model.ImageDerivative;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonApiRequest extends Request<JsonApiDocument> {

    private final Response.Listener<JsonApiDocument> listener;

    /**
     * getHeaders returns this map as is, so entries added with addHeader before the request is
     * sent go out with it.
     */
    private final Map<String, String> headers = new HashMap<>();

    private JsonObject body;

    /**
     * Constructor for requests with a body. It sets the headers but not the custom retry policy,
     * so Volley's default policy applies.
     */
    public JsonApiRequest(int method, JsonObject body, String url, Response.Listener<JsonApiDocument> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.listener = listener;
        this.body = body;
        addRequestHeaders();
    }

    /**
     * GET constructor with no body. configure adds both the headers and the 10 second retry
     * policy.
     */
    public JsonApiRequest(String url, Response.Listener<JsonApiDocument> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);

        this.listener = listener;
        configure();
    }

    private void addRequestHeaders() {
        // Content-Type and Accept name the JSON:API media type with an extension parameter, the
        // same string getBodyContentType returns. User-Agent and two custom headers, one holding
        // the device token, come from AppConfig.
        addHeader("Content-Type", "application/vnd.api+json; ext=\"park/derivatives\"");
        addHeader("Accept", "application/vnd.api+json; ext=\"park/derivatives\"");
        addHeader("User-Agent", AppConfig.getInstance().getUserAgent());
        addHeader("x-park-requestor", AppConfig.getInstance().getXParkRequestor());
        addHeader("x-nbc-sessid", AppConfig.getInstance().getDeviceToken());
    }

    /**
     * Returns a new GsonBuilder each call with the date format, the list and image deserializers
     * and the string factory. Callers create their own Gson from it.
     */
    public static GsonBuilder createGsonBuilder() {
        GsonBuilder gson = new GsonBuilder();
        // Dates are read as date, a literal T and time, then a numeric zone such as +0000.
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // The anonymous TypeToken subclass captures the wildcard list type, so the deserializer
        // applies only to values declared as List<? extends Resource>.
        Type resourceListType = new TypeToken<List<? extends Resource>>(){}.getType();
        gson.registerTypeAdapter(resourceListType, new ResourceListDeserializer());
        gson.registerTypeAdapter(ImageDerivative.class, new ImageDerivativeDeserializer());
        gson.registerTypeAdapterFactory(new StringTypeAdapterFactory()).create();
        return gson;
    }

    private void applyRetryPolicy() {
        // 10 second initial timeout, Volley's default retry count and a backoff multiplier of 1.
        // In DefaultRetryPolicy that multiplier doubles the timeout per retry, e.g. 10 s then 20
        // s.
        setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f));
    }

    /**
     * Calling it again rewrites the same header keys and replaces the retry policy.
     */
    public void configure() {
        addRequestHeaders();
        applyRetryPolicy();
    }

    @Override
    public String getBodyContentType() {
        return "application/vnd.api+json; ext=\"park/derivatives\"";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body returns null, so nothing is written. Otherwise the JSON text is sent as
            // UTF-8 bytes.
            return body == null ? null : body.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
            return null;
        }
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<JsonApiDocument> parseNetworkResponse(NetworkResponse response) {
        JsonApiDocument parsedDocument = null;
        if (response != null) {
            String jsonString;

            try {
                // Uses the charset named in Content-Type, or utf-8 when none is named. An
                // unsupported charset name falls back to the platform default.
                jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                jsonString = new String(response.data);
            }

            // A fresh Gson setup is built for every response.
            GsonBuilder gson = createGsonBuilder();
            parsedDocument = new ResourceParser(gson).parse(jsonString);
        }
        // When response is null, the success path is still taken, with a null document.
        return Response.success(parsedDocument, HttpHeaderParser.parseCacheHeaders(response));
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        headers.put(key,value);
    }

    @Override
    protected void deliverResponse(JsonApiDocument response) {
        // Runs on Volley's delivery thread, which is the main thread by default.
        listener.onResponse(response);
    }
}
