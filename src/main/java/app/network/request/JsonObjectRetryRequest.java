/*
 * Volley JSON request with a 30-second initial timeout that passes each parsed JSON object and its
 * HTTP status code to a listener. Both constructors apply the retry policy and differ only in
 * whether custom headers are supplied.
 */
package app.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRetryRequest extends JsonObjectRequest {
private final Map<String, String> headers;
private final JsonResultListener listener;

/**
 * Recorded from the raw response during parsing; stays 0 if no response was seen.
 */
private int statusCode;

public JsonObjectRetryRequest(int method, String url, JSONObject jsonRequest, JsonResultListener listener, Response.ErrorListener errorListener) {
	super(method, url, jsonRequest, null, errorListener);
	this.headers = null;
	this.listener = listener;
	initRetryPolicy();
}

public JsonObjectRetryRequest(int method, String url, JSONObject jsonRequest, Map<String, String> headers, JsonResultListener listener, Response.ErrorListener errorListener) {
	super(method, url, jsonRequest, null, errorListener);
	this.headers = headers;
	this.listener = listener;
	initRetryPolicy();
}

private int getStatusCode() {
	return this.statusCode;
}

private void applyRetryPolicy() {
	// 30000 ms is the initial socket timeout; the retry count and backoff multiplier keep Volley's
	// defaults, so each retry's timeout grows by the current timeout times that multiplier.
	setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
}

@Override
protected void deliverResponse(JSONObject response) {
	// With no listener, the parsed response is dropped.
	if (listener != null) {
		listener.onResult(response, getStatusCode());
	}
}

@Override
public Map<String, String> getHeaders() throws AuthFailureError {
	// Null or empty headers fall back to Volley's default headers.
	if (headers != null && headers.size() > 0) {
		return headers;
	}
	return super.getHeaders();
}

@Override
protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
	if (response != null) {
		this.statusCode = response.statusCode;
	}
	return super.parseNetworkResponse(response);
}

public void initRetryPolicy() {
	applyRetryPolicy();
}

public interface JsonResultListener {
	public void onResult(JSONObject response, int statusCode);
}
}
