/*
 * Process-wide holder for one lazily created Volley request queue, built on the application
 * context so the queue does not keep an activity alive.
 */
package app.network.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyQueueProvider {
private static VolleyQueueProvider instance;
private RequestQueue requestQueue;

public synchronized static VolleyQueueProvider getInstance() {
	if (instance == null) {
		instance = new VolleyQueueProvider();
	}
	return instance;
}

public RequestQueue getRequestQueue(Context context) {
	// A null context before the queue exists gets null back.
	if (requestQueue == null && context != null) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}
	return requestQueue;
}
}
