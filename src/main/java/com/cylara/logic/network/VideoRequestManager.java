/*
 * Loads lists of videos through JsonApiRequest on the shared Volley queue and reports them to a
 * VideoCallback. Each load method picks a URL from RequestFactory, in two of them depending on
 * whether the video is a clip, and enqueueRequest sends it. On success the document's data list
 * goes to onSuccess; on failure the error is logged and goes to onError. prefetch sends a plain
 * string GET and discards the result.
 */
package com.cylara.logic.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cylara.logic.config.RequestFactory;
import com.cylara.logic.jsonapi.JsonApiDocument;
import com.cylara.logic.jsonapi.JsonApiRequest;
import com.cylara.logic.model.Video;
import com.cylara.logic.network2.RequestQueueProvider;
import com.cylara.logic.util.AppEventLog;

import java.util.ArrayList;
import java.util.List;

public class VideoRequestManager {

    public interface VideoCallback {

        void onSuccess(List<Video> videos);

        void onError(VolleyError error);

    }

    /**
     * Each request sent through enqueueRequest is appended here.
     */
    private List<JsonApiRequest> requests;
    private RequestQueue queue;

    public VideoRequestManager(Context context) {
        // The provider returns one application-wide queue, created from the application context on
        // first use.
        this.queue = RequestQueueProvider.getInstance().getRequestQueue(context);
        this.requests = new ArrayList<>();
    }

    public void loadVideoById(String videoId, VideoCallback callback) {
        String url = RequestFactory.videoByGuid(videoId).build();
        enqueueRequest(url, callback);
    }

    public void loadVideoInfo(Video video, VideoCallback callback) {
        String url;
        // video must be non-null, since isClip is called on it directly.
        if (video.isClip()) {
            url = RequestFactory.previousEpisodes(video).build();
        } else {
            url = RequestFactory.nextEpisodes(video).build();
        }

        enqueueRequest(url, callback);
    }

    public void loadVideoSources(Video video, VideoCallback callback) {
        String url;
        if (video.isClip()) {
            url = RequestFactory.pastEpisodes(video).build();
        } else {
            url = RequestFactory.relatedVideos(video).build();
        }

        enqueueRequest(url, callback);
    }

    private void enqueueRequest(String url, VideoCallback callback) {
        // The GET constructor is used, so these requests carry the standard headers and the 10
        // second retry policy.
        JsonApiRequest request = new JsonApiRequest(url, createResponseListener(callback), createErrorListener(callback));
        queue.add(request);
        requests.add(request);
    }

    private Response.ErrorListener createErrorListener(VideoCallback callback) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppEventLog.getInstance().logThrowable(error);
                callback.onError(error);
            }
        };
    }

    private Response.Listener<JsonApiDocument> createResponseListener(VideoCallback callback) {
        return new Response.Listener<JsonApiDocument>() {
            @Override
            public void onResponse(JsonApiDocument response) {
                AppEventLog.getInstance().logResponse(response);
                // getData is passed on as a raw List, so an element that is not a Video fails only
                // where the callback reads it as one.
                List videos = response.getData();

                callback.onSuccess(videos);
            }
        };
    }

    /**
     * Both listeners are empty. The request only fetches the URL through Volley, whose cache may
     * keep the response according to its cache headers.
     */
    public void prefetch(String url) {
        StringRequest req = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        queue.add(req);
    }
}
