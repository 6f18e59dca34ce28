/*
 * Fetches, off the main thread, the text that locates an asset's trickplay thumbnail streams.
 * doInBackground checks the Trickplay config and signs the request with its secret key through
 * RequestSigner, adding the authorization key when one is set. It then sends a GET to the address
 * that buildUrl composes from the config and the asset values. onPostExecute hands the answer to
 * the listener on the main thread, and a missing service address or any non-2xx status becomes
 * null.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.os.AsyncTask;

import com.cylara.cpc.core.config.Trickplay;

import java.util.HashMap;

/**
 * Asks the trickplay service where the thumbnail streams of an asset are. The answer text goes
 * to the listener, null when the request failed.
 */
public class GetTrickPlayURL extends AsyncTask<Void, Void, String> {

    public interface CompletionListener {
        void onFinished(String response);
    }

    private final String guid;
    private final String serviceZip;
    private final String mvpdId;
    private final String externalAdvertiseId;
    private final Trickplay trickplay;
    private final CompletionListener listener;

    public GetTrickPlayURL(Context context, String guid, String serviceZip, String mvpdId, String externalAdvertiseId,
                           Trickplay trickplay, CompletionListener listener) {
        this.guid = guid;
        this.serviceZip = serviceZip;
        this.mvpdId = mvpdId;
        this.externalAdvertiseId = externalAdvertiseId;
        this.trickplay = trickplay;
        this.listener = listener;
    }

    String buildUrl() {
        String base = trickplay.getTrickplayurl();
        return base + (base.contains("?") ? "&" : "?")
                + "guid=" + RequestSigner.encode(guid)
                + "&mpxAccountId=" + RequestSigner.encode(trickplay.getMpxaccountid())
                + "&version=" + RequestSigner.encode(trickplay.getVersion())
                + "&type=" + RequestSigner.encode(trickplay.getType())
                + "&serviceZip=" + RequestSigner.encode(serviceZip)
                + "&mvpd=" + RequestSigner.encode(mvpdId)
                + "&adId=" + RequestSigner.encode(externalAdvertiseId);
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Without a config or service address no request is made, and the listener gets null.
        if (trickplay == null || trickplay.getTrickplayurl() == null || trickplay.getTrickplayurl().isEmpty()) {
            return null;
        }
        HashMap<String, String> headers = RequestSigner.signedHeaders(trickplay.getSecretKey());
        if (trickplay.getAuthorizationkey() != null) {
            headers.put("Authorization", trickplay.getAuthorizationkey());
        }
        HttpUtil httpUtil = new HttpUtil();
        String answer = httpUtil.createRequest(HttpUtil.Request.GET, buildUrl(), headers, null);
        int code = httpUtil.getLastResponseCode();
        // Only a 2xx status passes the answer on; e.g. a 404 gives null even when a body was read.
        return code >= 200 && code < 300 ? answer : null;
    }

    @Override
    protected void onPostExecute(String answer) {
        listener.onFinished(answer);
    }
}
