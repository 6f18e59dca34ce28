/*
 * Posts a start or stop action for this device's live temp pass, off the main thread. The form
 * body carries the action and the shared MVPD id, and the request is signed with the config's app
 * key. doInBackground stores the HTTP status in responseCode, and onPostExecute, which runs after
 * it on the main thread, reads that field to choose between onSuccess and onError.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;

import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.core.config.LiveTempPass;

import java.util.HashMap;

/**
 * Starts or stops the live temp pass of this device on the pass service. The answer (encrypted
 * with the pass secret) goes to onSuccess on a 2xx status, else to onError.
 */
public class LiveTempPassResponse extends AsyncTask<Void, Void, String> {

    public interface CompletionListener {
        void onSuccess(String response);

        void onError(String response);
    }

    private final LiveTempPass config;
    private final String action;
    private final CompletionListener listener;
    /**
     * Written on the worker thread by doInBackground and read afterwards in onPostExecute. It
     * stays 0 when no request was made, which sends a null answer to onError.
     */
    private int responseCode;

    public LiveTempPassResponse(Context context, LiveTempPass config, String action, CompletionListener listener) {
        this.config = config;
        this.action = action;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (config == null || config.getRequestUrl() == null || config.getRequestUrl().isEmpty()) {
            return null;
        }
        HashMap<String, String> headers = RequestSigner.signedHeaders(config.getAppKey());
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        // Both values are URL-encoded so the form body stays parseable; a null action is sent as
        // an empty value.
        String body = "action=" + RequestSigner.encode(action) + "&mvpd=" + RequestSigner.encode(CloudpathShared.mvpdId);
        HttpUtil httpUtil = new HttpUtil();
        String answer = httpUtil.createRequest(HttpUtil.Request.POST, config.getRequestUrl(), headers, body);
        responseCode = httpUtil.getLastResponseCode();
        return answer;
    }

    @Override
    protected void onPostExecute(String answer) {
        if (responseCode >= 200 && responseCode < 300) {
            listener.onSuccess(answer);
        } else {
            listener.onError(answer);
        }
    }
}
