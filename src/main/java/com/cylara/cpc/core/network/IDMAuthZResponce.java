package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;

import com.cylara.cpc.core.model.VOD;

import java.util.HashMap;

/**
 * Asks the identity service whether the signed-in user may watch an episode on trial. The answer
 * is encrypted with the trial secret; the caller decrypts it. The listener gets null on a failed
 * request.
 */
public class IDMAuthZResponce extends AsyncTask<Void, Void, String> {

    public interface CompletionListener {
        void onFinished(String response);
    }

    private final String idmToken;
    private final String appKey;
    private final String url;
    private final CompletionListener listener;

    public IDMAuthZResponce(VOD vod, Context context, String idmToken, String appKey, String secret, String url, CompletionListener listener) {
        this.idmToken = idmToken;
        this.appKey = appKey;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // No address: nothing is sent and the listener gets null, as for a failed request.
        if (url == null || url.isEmpty()) {
            return null;
        }
        // Signed with the app key; the IDM token, when present, goes in as a Bearer authorization.
        HashMap<String, String> headers = RequestSigner.signedHeaders(appKey);
        if (idmToken != null) {
            headers.put("Authorization", "Bearer " + idmToken);
        }
        HttpUtil httpUtil = new HttpUtil();
        String answer = httpUtil.createRequest(HttpUtil.Request.GET, url, headers, null);
        int code = httpUtil.getLastResponseCode();
        // Every non-2xx answer becomes null, so the listener cannot tell failure kinds apart.
        return code >= 200 && code < 300 ? answer : null;
    }

    @Override
    protected void onPostExecute(String answer) {
        listener.onFinished(answer);
    }
}
