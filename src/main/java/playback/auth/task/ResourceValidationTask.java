/*
 * Validates a token with one POST on a background thread. doInBackground returns null or an error
 * message, and onPostExecute routes null to onSuccess and any message to onFailure on the main
 * thread.
 */
package playback.auth.task;

import android.os.AsyncTask;

import java.util.HashMap;

import app.auth.http.AuthHttpClient;
import com.cylara.playback_auth.model.HttpUtilResponse;

/**
 * Posts an authorization token to the validation URL: a 2xx answer validates it, anything else
 * (or no answer) fails with a message.
 */
public class ResourceValidationTask extends AsyncTask<String, Void, String> {

    public interface ValidationCallback {
        void onFailure(String errorMessage);

        void onSuccess();
    }

    private final String token;
    private final String validationUrl;
    private final ValidationCallback callback;

    public ResourceValidationTask(String token, String validationUrl, ValidationCallback callback) {
        this.token = token;
        this.validationUrl = validationUrl;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/plain");
        // The token travels as the plain-text request body, matching the Content-Type set above,
        // not as a header.
        HttpUtilResponse response = new AuthHttpClient().sendRequest(AuthHttpClient.HttpMethod.POST, validationUrl, headers, token);
        if (response == null) {
            return "Token validation request failed";
        }
        int code = response.getResponseCode();
        // A 204 validates the token; a 401 fails with Token not valid (401).
        return code >= 200 && code < 300 ? null : "Token not valid (" + code + ")";
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        // Null doubles as the success signal, so every failure path in doInBackground has to
        // return a non-null message.
        if (errorMessage == null) {
            callback.onSuccess();
        } else {
            callback.onFailure(errorMessage);
        }
    }
}
