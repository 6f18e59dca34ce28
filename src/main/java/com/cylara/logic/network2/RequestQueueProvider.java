/*
 * Lazily creates one Volley RequestQueue that all callers share through the provider singleton.
 * The queue is built from the application context, so it holds no activity. If a call passes a
 * null context before the queue exists, null is returned until a later call supplies one.
 */
package com.cylara.logic.network2;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueProvider {

    private static RequestQueueProvider instance;

    private RequestQueue queue;

    public static synchronized RequestQueueProvider getInstance() {
        if (instance == null)
            instance = new RequestQueueProvider();
        return instance;
    }

    private RequestQueue getOrCreateQueue(final Context context) {
        if (queue == null && context != null)
            queue = Volley.newRequestQueue(context.getApplicationContext());

        return queue;
    }

    public RequestQueue getRequestQueue(final Context context) {
        return getOrCreateQueue(context);
    }

}
