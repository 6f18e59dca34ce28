/*
 * Subclasses supply send, which doInBackground runs off the main thread with a new HttpUtil. Each
 * subclass then reads the result in onPostExecute through the shared isSuccess and header helpers.
 * When there is no configuration or base URL the network is skipped and the response is null. The
 * configuration and media item are fixed at construction, and subclasses read them directly.
 */
package com.cylara.cpc.adobeConcurrency;

import android.os.AsyncTask;

import com.cylara.cpc.core.config.Concurrency;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.CpcMVPD;
import com.cylara.cpc.core.model.HttpUtilResponse;
import com.cylara.cpc.core.network.HttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * One call to the concurrency-monitoring service, which limits how many streams a subscriber
 * watches at once. Sessions live under {baseUrl}/sessions/{appId}/{subject}/{idp}; the subject
 * and identity provider are the signed-in MVPD user and MVPD. A 2xx answer is a success.
 */
abstract class ConcurrencyRequest extends AsyncTask<Void, Void, HttpUtilResponse> {

    final Concurrency config;
    final CPMediaItem mediaItem;

    ConcurrencyRequest(Concurrency config, CPMediaItem mediaItem) {
        this.config = config;
        this.mediaItem = mediaItem;
    }

    String sessionsUrl() {
        CpcMVPD mvpd = mediaItem != null ? mediaItem.getMvpd() : null;
        // A missing MVPD or id becomes an empty segment, so the URL keeps all its slashes.
        // Example: base B and app id A with no MVPD give "B/sessions/A//".
        String subject = mvpd != null && mvpd.getUserId() != null ? mvpd.getUserId() : "";
        String idp = mvpd != null && mvpd.getId() != null ? mvpd.getId() : "";
        return config.getBaseUrl() + "/sessions/" + config.getAppId() + "/" + subject + "/" + idp;
    }

    HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    abstract HttpUtilResponse send(HttpUtil httpUtil);

    @Override
    protected HttpUtilResponse doInBackground(Void... voids) {
        if (config == null || config.getBaseUrl() == null) {
            return null;
        }
        return send(new HttpUtil());
    }

    static boolean isSuccess(HttpUtilResponse response) {
        return response != null && response.getResponseCode() >= 200 && response.getResponseCode() < 300;
    }

    /**
     * Header names are compared ignoring case and null keys are skipped; only the first value of
     * the matching header is returned, and null is returned when it has none.
     */
    static String header(HttpUtilResponse response, String name) {
        if (response == null || response.getHeaders() == null) {
            return null;
        }
        for (String key : response.getHeaders().keySet()) {
            if (key != null && key.equalsIgnoreCase(name)) {
                List<String> values = response.getHeaders().get(key);
                return values != null && !values.isEmpty() ? values.get(0) : null;
            }
        }
        return null;
    }
}
