/*
 * Holds a shared Volley request queue and builds the favorites and watch clients on it, so both
 * send through the same queue. Subclasses use enqueue to send requests and createErrorListener to
 * report failures to a WatchCallback.
 */
package com.cylara.logic.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.DebugLog;

public class BaseRequestClient {

	private FavoritesClient favoritesClient;
	private UserWatchRequest watchesClient;

	protected RequestQueue requestQueue;

	/**
	 * A null context leaves the queue and both clients null, and enqueue then drops every request.
	 */
	public BaseRequestClient(Context context) {
		if (context != null) {
			requestQueue = RequestQueueProvider.getInstance().getRequestQueue(context);
			favoritesClient = new FavoritesClient(requestQueue);
			watchesClient = new UserWatchRequest(requestQueue);
		}
	}

	public FavoritesClient getFavoritesClient() {
		return favoritesClient;
	}

	public UserWatchRequest getWatchesClient() {
		return watchesClient;
	}

	/**
	 * Leaves every field null, so requests passed to enqueue are ignored.
	 */
	BaseRequestClient() {
	}

	/**
	 * Logs each failure, then forwards it to the callback when one is given.
	 */
	Response.ErrorListener createErrorListener(final WatchCallback callback) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AppEventLog.getInstance().logThrowable(error);
				DebugLog.debug("USER_WATCHES", "Error in watches: " + error.getMessage() + "\nCause:" + error.getMessage());
				if (callback != null) {
					callback.onError(error);
				}
			}
		};
	}

	public interface WatchCallback {
		void onSuccess();

		void onError(VolleyError error);
	}

	void enqueue(Request request){
		if(requestQueue != null){
			requestQueue.add(request);
		}
	}
}
