package playback.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import app.auth.http.AuthHttpClient;
import com.cylara.playback_auth.model.DpmiResponse;
import com.cylara.playback_auth.model.HttpUtilResponse;

/**
 * Blocking GET of the DPMI provider list. Run it off the main thread.
 */
public class DpmiRequest {
    private final HashMap<String, String> headers;
    private final String url;
    private final String query;

    /**
     * @param headers request headers, or null for none
     * @param url     the DPMI list URL
     * @param query   query string appended to the URL, or null
     */
    public DpmiRequest(HashMap<String, String> headers, String url, String query) {
        this.headers = headers;
        this.url = url;
        this.query = query;
    }

    /**
     * Fetches and parses the list; a body that is not a provider list comes back as a malformed
     * response. A failed request (or a null URL) throws IllegalStateException.
     */
    public DpmiResponse get() {
        if (url == null) {
            throw new IllegalStateException("No DPMI url");
        }
        // Uses & when the URL already has a query, e.g. "a?x=1" with "y=2" gives "a?x=1&y=2".
        String fullUrl = query == null ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpUtilResponse response = new AuthHttpClient().sendRequest(AuthHttpClient.HttpMethod.GET, fullUrl,
                headers != null ? headers : new HashMap<String, String>(), null);
        // No response or no body throws, unlike a body that fails to parse, which comes back as
        // malformed.
        if (response == null || response.getBody() == null) {
            throw new IllegalStateException("DPMI request failed: " + fullUrl);
        }
        try {
            DpmiResponse parsed = new Gson().fromJson(response.getBody(), DpmiResponse.class);
            // Gson yields null for an empty body, and a missing providers field stays null; both
            // count as malformed.
            if (parsed == null || parsed.getProviders() == null) {
                return DpmiResponse.malformed(response.getBody());
            }
            return parsed;
        } catch (JsonParseException e) {
            return DpmiResponse.malformed(response.getBody());
        }
    }
}
