/*
 * Volley string request that sends form-encoded parameters and hands the body to a listener as a
 * JSONObject together with the HTTP status code. parseNetworkResponse records the status before
 * Volley delivers the string to deliverResponse, where the JSON parse happens.
 */
package app.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FormStringRequest extends StringRequest {
private final Map<String, String> headers;
private final Map<String, String> params;
private final FormResultListener listener;

/**
 * Set in parseNetworkResponse; stays 0 until a response has been parsed.
 */
private int statusCode;

public FormStringRequest(int method, String url, Map<String, String> headers, Map<String, String> params, FormResultListener listener, Response.ErrorListener errorListener) {
	super(method, url, null, errorListener);
	this.headers = headers;
	this.params = params;
	this.listener = listener;
}

private int getStatusCode() {
	return this.statusCode;
}

@Override
public Map<String, String> getHeaders() throws AuthFailureError {
	// A null or empty map falls back to Volley's default headers.
	if (headers != null && headers.size() > 0) {
		return headers;
	}

	return super.getHeaders();
}

@Override
protected Map<String, String> getParams() throws AuthFailureError {
	// A null or empty map falls back to Volley's default parameters.
	if (params != null && params.size() > 0) {
		return params;
	}

	return super.getParams();
}

@Override
protected Response<String> parseNetworkResponse(NetworkResponse response) {
	statusCode = response.statusCode;
	return super.parseNetworkResponse(response);
}

@Override
protected void deliverResponse(String response) {
	if (listener != null) {
		try {
			// A body that is not a JSON object, such as plain text or a JSON array, goes to
			// deliverError instead of the result listener.
			this.listener.onResult(new JSONObject(response), getStatusCode());
		} catch (JSONException e) {
			deliverError(new VolleyError(e.getMessage()));
		}
	}
}

public interface FormResultListener {
	public void onResult(JSONObject response, int statusCode);
}

@Override
public String getBodyContentType() {
	return "application/x-www-form-urlencoded; charset=UTF-8";
}

}
