package ad.manifest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ads of the loaded manifest by key, the one selected for display, and firing of their
 * tracking URLs.
 */
public class ManifestManager {
    private final Map<String, Ad> ads = new HashMap<>();
    private Ad currentAd;

    /** Takes the ads of a manifest object ({key: ad json, ...}). */
    public void load(JSONObject manifest) throws JSONException {
        // Cleared first, so a JSONException part way through leaves only the ads read before it.
        // currentAd still points at the previously selected ad.
        ads.clear();
        Iterator<String> keys = manifest.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // getJSONObject throws JSONException when a value is not an object.
            ads.put(key, new Ad(manifest.getJSONObject(key)));
        }
    }

    /** Selects the ad for the key; IllegalArgumentException when the manifest has none. */
    public void select(String key) {
        Ad ad = ads.get(key);
        if (ad == null) {
            throw new IllegalArgumentException("No ad for " + key);
        }
        currentAd = ad;
    }

    public Ad getCurrentAd() {
        return currentAd;
    }

    /** Requests each tracking URL once, on a background thread. */
    public void trackEvents(final JSONArray urls) {
        // One new thread per call. The array is read on that thread, so it should not be changed
        // after the call.
        new Thread(() -> {
            for (int i = 0; i < urls.length(); i++) {
                // Absent entries are skipped.
                String url = urls.optString(i, null);
                if (url == null) continue;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Reading the response code is what sends the request. The body is not read.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException ignored) {
                    // a failed tracking call is not retried
                }
            }
        }).start();
    }

    public static class Ad {
        private final JSONObject json;

        public Ad(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }
    }
}
