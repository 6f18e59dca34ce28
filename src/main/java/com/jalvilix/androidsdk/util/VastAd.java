/*
 * Wraps the ad JSON and reads fields on demand with opt defaults. Only the trackers are copied at
 * construction, into a map of lower-cased event names to URL lists, so later edits to the JSON's
 * trackers are not seen by getTrackers.
 */
package com.jalvilix.androidsdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * One linear VAST ad as JSON: "adID", "adTitle", "duration" (seconds), "mediaUrl", "mediaType",
 * "apiFramework" ("VPAID" for a VPAID creative), "trackers" (event name to its URLs; keys are
 * lower case, e.g. "impression", "start", "clickthrough", "clicktracking"), "companionAds" and
 * "adVerifications".
 */
public class VastAd {
    private final JSONObject json;
    private final HashMap<String, ArrayList<String>> trackers = new HashMap<>();

    public VastAd(JSONObject json) {
        this.json = json;
        // A missing trackers object leaves the map empty.
        JSONObject trackerJson = json.optJSONObject("trackers");
        if (trackerJson != null) {
            Iterator<String> keys = trackerJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                ArrayList<String> urls = new ArrayList<>();
                JSONArray array = trackerJson.optJSONArray(key);
                // A key whose value is not an array gets an empty list.
                for (int i = 0; array != null && i < array.length(); i++) {
                    urls.add(array.optString(i));
                }
                // Lower-casing merges keys that differ only in case; the last one iterated
                // replaces the others.
                trackers.put(key.toLowerCase(Locale.US), urls);
            }
        }
    }

    public String getAdID() {
        // The null fallback makes a missing key return null instead of an empty string.
        return json.optString("adID", null);
    }

    public String getAdTitle() {
        return json.optString("adTitle", null);
    }

    /** Duration in milliseconds. */
    public int getDuration() {
        // Converts seconds to milliseconds, truncated: 15.5 gives 15500, and a missing or
        // non-numeric duration gives 0.
        return (int) (json.optDouble("duration", 0) * 1000);
    }

    public String getMediaUrl() {
        return json.optString("mediaUrl", null);
    }

    public String getMediaType() {
        return json.optString("mediaType", null);
    }

    public boolean isVpaid() {
        // A missing apiFramework reads as empty text, so the ad is not VPAID; the match ignores
        // case.
        return "VPAID".equalsIgnoreCase(json.optString("apiFramework"));
    }

    /**
     * Returns the live map, so callers' changes affect this ad.
     */
    public HashMap<String, ArrayList<String>> getTrackers() {
        return trackers;
    }

    public JSONArray getCompanionAds() {
        return json.optJSONArray("companionAds");
    }

    public JSONArray getAdVerifications() {
        return json.optJSONArray("adVerifications");
    }

    public JSONObject toJSON() {
        return json;
    }
}
