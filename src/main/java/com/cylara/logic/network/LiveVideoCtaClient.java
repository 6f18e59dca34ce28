/*
 * Fetches a live-video call-to-action model from a given link through the shared Volley queue. The
 * GsonRequest maps the response onto LiveVideoCTA. On success the model is logged as JSON and
 * passed to onSuccess; on failure the error is logged and passed to onFailure.
 */
package com.cylara.logic.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylara.logic.network2.GsonRequest;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.model.LiveVideoCTA;
import com.cylara.logic.util.AppEventLog;

public class LiveVideoCtaClient {

    public interface LiveVideoCtaCallback {
        void onSuccess(LiveVideoCTA ctaModel);

        void onFailure(VolleyError error);
    }

    private RequestQueue requestQueue;

    public LiveVideoCtaClient(Context context) {
        requestQueue = RequestQueueProvider.getInstance().getRequestQueue(context);
    }

    /**
     * The link is used as the full request URL, and the callback is called without a null check,
     * so it must be given.
     */
    public void fetchLiveVideoCta(String link, final LiveVideoCtaCallback callback) {
        GsonRequest<LiveVideoCTA> request = new GsonRequest<>(link, LiveVideoCTA.class, null,
                new Response.Listener<LiveVideoCTA>() {
                    @Override
                    public void onResponse(LiveVideoCTA ctaModel) {
                        // A new Gson serializes the model only for the event log.
                        Gson gson = new GsonBuilder().create();
                        AppEventLog.getInstance().logMessage(gson.toJson(ctaModel));
                        callback.onSuccess(ctaModel);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppEventLog.getInstance().logThrowable(error);
                        callback.onFailure(error);
                    }
                });

        requestQueue.add(request);
    }
}
