package com.cylara.cpc.core.network;

import android.os.AsyncTask;

/**
 * Fires one tracking beacon: a GET on the url whose answer is ignored.
 */
public class FireBeacons extends AsyncTask<Void, Void, Integer> {

    private final String url;

    public FireBeacons(String url) {
        this.url = url;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Without an address nothing is sent and -1 is returned in place of a status code.
        if (url == null || url.isEmpty()) {
            return -1;
        }
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.createRequest(HttpUtil.Request.GET, url, new java.util.HashMap<>(), null);
        // The answer text is dropped; only the status code comes back.
        return httpUtil.getLastResponseCode();
    }
}
