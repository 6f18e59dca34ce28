/*
 * Downloads a link as plain text through the shared Volley queue and hands the body to a callback,
 * logging responses and failures through AppEventLog.
 */
package com.cylara.logic.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.util.AppEventLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlFetcher {

	public interface FetchCallback {
		void onSuccess(String url);

		void onError(VolleyError error);
	}


	private RequestQueue requestQueue;

	public UrlFetcher(Context context) {
		requestQueue = RequestQueueProvider.getInstance().getRequestQueue(context);
	}

	public void fetch(String link, final FetchCallback callback) {
		StringRequest request = new StringRequest(Request.Method.GET, link,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						AppEventLog.getInstance().logMessage(response);
						try {
							// The body is URL-encoded and then decoded as UTF-8; encoding turns a
							// space into + and decoding turns it back, so ordinary text comes out
							// as it went in.
							String encoded = URLEncoder.encode(response, "UTF-8");
							String decoded = URLDecoder.decode(encoded, "UTF-8");
							callback.onSuccess(decoded);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						AppEventLog.getInstance().logThrowable(error);
						callback.onError(error);
					}
				});
		requestQueue.add(request);
	}


}
