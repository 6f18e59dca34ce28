package com.jalvilix.androidsdk.data.mapping;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves the "{{NAME}}" macros of the analytics mappings against the metadata of the current
 * video. The values come from the data events: each top-level value of the loaded video's JSON
 * and of its derived_metadata (and of new program metadata) under its key in upper case
 * ("def_title" gives {{DEF_TITLE}}), plus MCP_ID, CHANNEL_ID, PLAY_URL, STREAMTYPE ("vod" or
 * "live") and VIDEO_LENGTH (seconds). An unknown macro resolves to the empty string; text outside
 * macros is kept.
 */
public class DimensionMapper implements JalvilixGlobals.JalvilixDataEventListener {
    private static final String TAG = "DimensionMapper";
    /**
     * Captures everything between "{{" and the next "}}", so a name can never contain '}'. "{{}}"
     * captures the empty name.
     */
    private static final Pattern MACRO = Pattern.compile("\\{\\{([^}]*)\\}\\}");
    /**
     * Created lazily under the class lock in getInstance(). All callers share this one set of
     * values.
     */
    private static DimensionMapper instance;

    private final HashMap<String, String> values = new HashMap<>();

    /**
     * The instance is never replaced, so every caller reads the same values.
     */
    public static synchronized DimensionMapper getInstance() {
        if (instance == null) {
            instance = new DimensionMapper();
        }
        return instance;
    }

    public synchronized void setValue(String macro, String value) {
        // Keys are upper-cased in Locale.US, so "def_title" and "DEF_TITLE" name the same value,
        // and locale case rules (Turkish dotless i) cannot change a key. The macro must not be
        // null.
        values.put(macro.toUpperCase(Locale.US), value);
    }

    public synchronized String getValue(String macro) {
        String value = values.get(macro.toUpperCase(Locale.US));
        // An unknown macro gives "" and never null, so replacement never inserts "null".
        return value != null ? value : "";
    }

    /** The text with each macro replaced by its value; null stays null. */
    public String replaceMacros(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = MACRO.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // The name is trimmed, so "{{ def_title }}" resolves like "{{DEF_TITLE}}".
            // quoteReplacement is needed because a value containing '$' or '\' would otherwise be
            // read as a group reference or an escape.
            matcher.appendReplacement(result, Matcher.quoteReplacement(getValue(matcher.group(1).trim())));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** The text with its macros resolved; null gives the empty string. */
    public String resolve(String text) {
        String result = replaceMacros(text);
        return result != null ? result : "";
    }

    public String expand(String text) {
        return resolve(text);
    }

    public String mapValue(String text) {
        return resolve(text);
    }

    /** Each key of the mapping with its value resolved. */
    public HashMap<String, String> resolveMapping(JSONObject mapping) {
        HashMap<String, String> result = new HashMap<>();
        if (mapping == null) {
            return result;
        }
        Iterator<String> keys = mapping.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, resolve(mapping.optString(key)));
        }
        return result;
    }

    public HashMap<String, String> expandAll(JSONObject mapping) {
        return resolveMapping(mapping);
    }

    private synchronized void putAll(JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Only scalars are kept. Nested objects, arrays and JSON null are skipped, so
            // derived_metadata must be added by its own call.
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                values.put(key.toUpperCase(Locale.US), value.toString());
            }
        }
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle data) {
        if (data == null) {
            return false;
        }
        // The previous video's values are dropped first, so nothing leaks into this one.
        // NEW_PROGRAM_METADATA, by contrast, only adds and overrides.
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            synchronized (this) {
                values.clear();
            }
            setValue("MCP_ID", data.getString("mcpid", ""));
            setValue("CHANNEL_ID", data.getString("upload_id", ""));
            setValue("PLAY_URL", data.getString("playURL", ""));
            String videoJson = data.getString("videoJson");
            if (videoJson != null) {
                try {
                    JSONObject json = new JSONObject(videoJson);
                    putAll(json);
                    // Runs after the top-level putAll, so a derived_metadata key overrides a
                    // top-level key of the same name.
                    putAll(json.optJSONObject("derived_metadata"));
                    // The JSON's upload_id, even an empty one, wins over the Bundle value set
                    // above.
                    if (json.has("upload_id")) {
                        setValue("CHANNEL_ID", json.optString("upload_id"));
                    }
                    // Only video_type 2 is "live". A missing or other value gives "vod".
                    setValue("STREAMTYPE", json.optInt("video_type", 0) == 2 ? "live" : "vod");
                    setValue("VIDEO_LENGTH", json.optString("duration", "0"));
                } catch (JSONException e) {
                    AnvtLog.e(TAG, "Unable to read video metadata: " + e.getMessage());
                }
            }
        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            String metadata = data.getString("metaDataString");
            if (metadata != null) {
                try {
                    JSONObject json = new JSONObject(metadata);
                    // When the metadata wraps its fields in an "event" object, that object is read
                    // instead of the root.
                    json = json.optJSONObject("event") != null ? json.optJSONObject("event") : json;
                    putAll(json);
                    putAll(json.optJSONObject("derived_metadata"));
                } catch (JSONException e) {
                    AnvtLog.e(TAG, "Unable to read program metadata: " + e.getMessage());
                }
            }
        }
        // Always false, so this mapper never stops the dispatch to other listeners.
        return false;
    }
}
