/*
 * Runs one authorization GET on a background thread and reduces its outcome to a single string.
 * doInBackground returns null on a 2xx status or a message otherwise, and onPostExecute passes
 * that string to the callback on the main thread.
 */
package playback.auth.task;

import android.os.AsyncTask;

import java.util.HashMap;

import app.auth.http.AuthHttpClient;
import com.cylara.playback_auth.model.HttpUtilResponse;

/**
 * Sends a resource authorization request (a URL) with the authorization token. The callback gets
 * null when the request succeeded, else an error message.
 */
public class ResourceAuthTask extends AsyncTask<String, Void, String> {

    public interface ResourceAuthCallback {
        void onFinished(String errorMessage) throws Exception;
    }

    private final String token;
    private final String request;
    private final ResourceAuthCallback callback;

    public ResourceAuthTask(String token, String request, ResourceAuthCallback callback) {
        this.token = token;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        if (request == null || request.isEmpty()) {
            return "No authorization request";
        }
        HashMap<String, String> headers = new HashMap<>();
        // The header is sent even without a token, with an empty value.
        headers.put("Authorization", token != null ? token : "");
        HttpUtilResponse response = new AuthHttpClient().sendRequest(AuthHttpClient.HttpMethod.GET, request, headers, null);
        if (response == null) {
            return "Authorization request failed";
        }
        int code = response.getResponseCode();
        // Only 200 to 299 count as granted; a 403, for example, gives Authorization refused (403),
        // and a redirect status such as 302 is refused too.
        return code >= 200 && code < 300 ? null : "Authorization refused (" + code + ")";
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        try {
            // The callback may throw; the exception is logged instead of propagating out of
            // onPostExecute.
            callback.onFinished(errorMessage);
        } catch (Exception e) {
            android.util.Log.e("AuthModule", String.valueOf(e));
        }
    }
}
