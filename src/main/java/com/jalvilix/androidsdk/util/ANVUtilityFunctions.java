package com.jalvilix.androidsdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad cue tags of the SDK's HLS playlists. A cue carries the ad's JSON, either as the
 * JSON object itself (optionally in double quotes) or as an attribute list KEY=VALUE,KEY="VALUE",
 * which becomes a JSON object of those keys.
 */
public final class ANVUtilityFunctions {
    private static final String TAG = "ANVUtilityFunctions";

    private ANVUtilityFunctions() {
    }

    /** The cue's ad JSON as text; null when the cue is empty or unreadable. */
    public static String parseANVStreamCue(String cue) {
        if (cue == null) {
            return null;
        }
        String value = cue.trim();
        // A cue is unwrapped only when at least two characters long and quoted at both ends.
        // Escaped quotes inside become plain ones, so the quoted form of {\"id\":1} becomes
        // {"id":1}.
        if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1).replace("\\\"", "\"");
        }
        if (value.isEmpty()) {
            return null;
        }
        // A cue starting with "{" is parsed only as a whole object. Bad JSON is logged and gives
        // null; it is never read as attributes.
        if (value.startsWith("{")) {
            try {
                return new JSONObject(value).toString();
            } catch (JSONException e) {
                AnvtLog.e(TAG, "Unreadable stream cue: " + e.getMessage());
                return null;
            }
        }
        JSONObject json = new JSONObject();
        try {
            // Splits only on commas followed by an even number of quotes, that is, commas outside
            // quoted values: A=1,B="x,y" gives A=1 and B="x,y".
            for (String attribute : value.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
                int eq = attribute.indexOf('=');
                // An entry with no "=" or an empty key, such as "=x", is skipped.
                if (eq <= 0) {
                    continue;
                }
                String attrValue = attribute.substring(eq + 1).trim();
                if (attrValue.length() > 1 && attrValue.startsWith("\"") && attrValue.endsWith("\"")) {
                    attrValue = attrValue.substring(1, attrValue.length() - 1);
                }
                json.put(attribute.substring(0, eq).trim(), attrValue);
            }
        } catch (JSONException e) {
            return null;
        }
        // A cue in which no attribute was kept gives null, not "{}".
        return json.length() > 0 ? json.toString() : null;
    }

    /** The secondary cue, in the same forms as the primary one. */
    public static String parseANVStreamCueSec(String cue) {
        return parseANVStreamCue(cue);
    }
}
