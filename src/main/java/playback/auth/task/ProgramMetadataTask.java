/*
 * Fetches metadata for one resource on a background thread. buildUrl adds the stored request
 * fields as query parameters to the base URL, doInBackground sends a GET with no headers, and
 * onPostExecute passes the raw body to the callback on the main thread. The short constructor
 * leaves location and session null and personalization off, so its URL carries only the resource
 * and auth resource parameters.
 */
package playback.auth.task;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.HashMap;

import app.auth.http.AuthHttpClient;

/**
 * Fetches the entitlement and program metadata JSON for a resource. The callback gets the body,
 * or null when nothing could be read.
 */
public class ProgramMetadataTask extends AsyncTask<String, Void, String> {

    public interface ProgramMetadataCallback {
        void onFinished(String json);
    }

    private final String url;
    private final String resource;
    /**
     * Typed Object because two kinds are accepted: a Location becomes a latitude,longitude pair
     * and a non-empty String becomes a zip parameter; any other value adds nothing.
     */
    private final Object location;
    private final String authResource;
    private final String sessionId;
    private final boolean personalized;
    private final ProgramMetadataCallback callback;

    public ProgramMetadataTask(Context context, String url, String resource, Object location, String authResource,
                               String sessionId, boolean personalized, ProgramMetadataCallback callback) {
        this.url = url;
        this.resource = resource;
        this.location = location;
        this.authResource = authResource;
        this.sessionId = sessionId;
        this.personalized = personalized;
        this.callback = callback;
    }

    public ProgramMetadataTask(Context context, String url, String resource, String authResource, ProgramMetadataCallback callback) {
        this(context, url, resource, null, authResource, null, false, callback);
    }

    /** The metadata URL with the resource, auth resource, session and location as query parameters. */
    String buildUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (resource != null) builder.appendQueryParameter("resource", resource);
        // An empty auth resource or session is skipped like null, while resource is added even
        // when it is empty.
        if (authResource != null && !authResource.isEmpty()) builder.appendQueryParameter("authResource", authResource);
        if (sessionId != null && !sessionId.isEmpty()) builder.appendQueryParameter("sessionId", sessionId);
        if (location instanceof android.location.Location) {
            android.location.Location l = (android.location.Location) location;
            // appendQueryParameter encodes the value, so for 40.7 and -74.0 the URL holds
            // location=40.7%2C-74.0.
            builder.appendQueryParameter("location", l.getLatitude() + "," + l.getLongitude());
        } else if (location instanceof String && !((String) location).isEmpty()) {
            builder.appendQueryParameter("zip", (String) location);
        }
        // Only the true case is sent; false leaves the parameter out entirely.
        if (personalized) builder.appendQueryParameter("personalized", "true");
        return builder.build().toString();
    }

    @Override
    protected String doInBackground(String... params) {
        // Uri.parse cannot work on a null URL, so the callback gets null, as for a failed request.
        if (url == null) {
            return null;
        }
        return new AuthHttpClient().requestBody(AuthHttpClient.HttpMethod.GET, buildUrl(), new HashMap<String, String>(), null);
    }

    @Override
    protected void onPostExecute(String json) {
        callback.onFinished(json);
    }
}
