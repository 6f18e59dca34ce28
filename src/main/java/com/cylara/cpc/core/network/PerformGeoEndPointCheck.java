/*
 * Runs the geo entitlement check off the main thread. buildUrl adds the MVPD, the service zip and
 * the location to the end point address, and doInBackground sends that as a GET signed with the
 * server key. onPostExecute passes the answer text to the listener on the main thread. A missing
 * address or any non-2xx status gives the listener null.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.cylara.cpc.cloudpathshared.CloudpathShared;

import java.util.HashMap;

/**
 * Asks the entitlement end point whether the user may watch here: it sends the MVPD, the
 * service zip (hashed unless the module wants it plain) and the device location, signed with the
 * server key. The listener gets the answer text, or null when the request failed.
 */
public class PerformGeoEndPointCheck extends AsyncTask<Void, Void, String> {

    public interface CompletionListener {
        void onFinished(String userEntitledData);
    }

    private final String url;
    private final String serverKey;
    /**
     * Either an android Location, sent as latitude and longitude, or a non-empty String, sent as a
     * zip; any other value adds no location.
     */
    private final Object geoLocation;
    private final String mvpdId;
    private final String serviceZip;
    private final boolean plainServiceZip;
    private final CompletionListener listener;

    public PerformGeoEndPointCheck(Context context, String url, String serverKey, Object geoLocation, String mvpdId,
                                   String serviceZip, boolean plainServiceZip, CompletionListener listener) {
        this.url = url;
        this.serverKey = serverKey;
        this.geoLocation = geoLocation;
        this.mvpdId = mvpdId;
        this.serviceZip = serviceZip;
        this.plainServiceZip = plainServiceZip;
        this.listener = listener;
    }

    String buildUrl() {
        StringBuilder sb = new StringBuilder(url);
        // Joins with '&' when the address already carries a query, else opens one with '?'.
        sb.append(url.contains("?") ? '&' : '?');
        sb.append("mvpd=").append(RequestSigner.encode(mvpdId));
        // For a null or empty zip, the serviceZip key is left out entirely.
        if (serviceZip != null && !serviceZip.isEmpty()) {
            String zip = serviceZip;
            // The zip is hashed with the server key unless plainServiceZip is set; with no server
            // key it goes in plain.
            if (!plainServiceZip && serverKey != null && !serverKey.isEmpty()) {
                try {
                    zip = CloudpathShared.generateHash(serviceZip, serverKey.getBytes());
                } catch (Exception e) {
                    // If hashing fails, an empty serviceZip value is sent rather than the plain
                    // zip.
                    zip = "";
                }
            }
            sb.append("&serviceZip=").append(RequestSigner.encode(zip));
        }
        if (geoLocation instanceof Location) {
            Location location = (Location) geoLocation;
            // Coordinates go in as Java's default double text, e.g. 40.7128, without URL encoding.
            sb.append("&").append(CloudpathShared.geoLatKey).append('=').append(location.getLatitude());
            sb.append("&").append(CloudpathShared.geoLongKey).append('=').append(location.getLongitude());
        } else if (geoLocation instanceof String && !((String) geoLocation).isEmpty()) {
            sb.append("&").append(CloudpathShared.geoZipKey).append('=').append(RequestSigner.encode((String) geoLocation));
        }
        return sb.toString();
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpUtil httpUtil = new HttpUtil();
        String body = httpUtil.createRequest(HttpUtil.Request.GET, buildUrl(), RequestSigner.signedHeaders(serverKey), null);
        int code = httpUtil.getLastResponseCode();
        return code >= 200 && code < 300 ? body : null;
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onFinished(result);
    }
}
