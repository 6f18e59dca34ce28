/*
 * Records that a video was watched by sending a watch resource for the current user. It uses POST
 * while the video has no watch id and PATCH to url/watchId once it has one. Each request gets its
 * own small listener, which hands its video to the shared watchListener and then the response. The
 * shared listener copies data.id from the response onto the video, so after a successful first
 * call the next call for that video is a PATCH. Requests go through the queue passed to the
 * constructor via the inherited enqueue.
 */
package com.cylara.logic.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.cylara.logic.config.RequestFactory;
import com.cylara.logic.jsonapi.VolleyJsonRequest;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.watches.WatchesResource;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.DebugLog;
import com.cylara.logic.util.IntArrays;

public class UserWatchRequest extends BaseRequestClient {

    UserWatchRequest(RequestQueue queue) {
        requestQueue = queue;
    }

    /**
     * A single listener parses every response; each request sets the video it updates just before
     * handing its response over.
     */
    private WatchResponseListener watchListener = new WatchResponseListener() {
        @Override
        public void onResponse(JsonObject response) {
            if (response == null)
                return;

            DebugLog.debug("USER_WATCHES", "RESPONSE: " + response.toString());

            if (response.has("data")) {
                JsonObject data = response.getAsJsonObject("data");
                if (data.has("id"))
                    applyWatchId(data.get("id").getAsString());
            }
        }
    };

    /**
     * PATCH once the video has a watch id, POST otherwise.
     */
    private int watchType(Video video) {
        return (video.getWatchId() != null ? Request.Method.PATCH : Request.Method.POST);
    }

    private void postWatch(@NonNull Video video) {
        int type = watchType(video);
        String userId = SessionManager.getInstance().resolveUserId();
        // Without a user id nothing is sent, and the event log gets the video title or the text
        // "null".
        if (TextUtils.isEmpty(userId)) {
            AppEventLog.getInstance().logMessage("error: userId is null or empty", "makePostRequest for video: ", !TextUtils.isEmpty(video.getTitle()) ? video.getTitle() : "null");
            return;
        }
        String url = RequestFactory.userWatches(userId).build();

        // The watch id becomes one more path segment, e.g. id 42 turns base into base/42.
        if (video.getWatchId() != null)
            url = String.format("%s/%s", url, video.getWatchId());

        DebugLog.debug("USER_WATCHES", "TYPE: " + type);
        DebugLog.debug("USER_WATCHES", "URL: " + url);

        JsonObject body = IntArrays.toJsonObject(new WatchesResource(video, userId));

        DebugLog.debug("USER_WATCHES", "BODY: " + body.toString());

        final Video target = video;
        // The video is bound to the shared listener immediately before the response is passed on,
        // since Volley delivers responses one at a time on its delivery thread.
        WatchResponseListener listener = new WatchResponseListener() {
            @Override
            public void onResponse(JsonObject response) {
                watchListener.setVideo(target);
                watchListener.onResponse(response);
            }
        };

        enqueue(new VolleyJsonRequest(type, body, url, listener, createErrorListener((WatchCallback) null)));

    }

    public void recordWatch(Video video) {
        // Null videos, live streams and clips are never recorded.
        if (video == null || video.isLive() || video.isClip())
            return;

        postWatch(video);
    }

    private abstract class WatchResponseListener implements Response.Listener<JsonObject> {

        /**
         * Null until setVideo is called; applyWatchId does nothing while it is null.
         */
        private Video video = null;

        void setVideo(Video video) {
            this.video = video;
        }

        void applyWatchId(String id) {
            if (video != null)
                video.setWatchId(id);
        }
    }

}
