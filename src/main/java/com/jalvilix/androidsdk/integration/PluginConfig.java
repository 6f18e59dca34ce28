/*
 * Reads, writes and toggles one plugin's settings inside the shared JSON tree returned by
 * JalvilixConfig.toJSON(), addressing nodes by slash-separated paths walked from the root on every
 * call. The constructor binds the object already at path, or the given default, and fills in any
 * missing enum-named keys. setParam writes only while that object is present in the tree and not
 * blocked. setPluginEnabled inserts the object under the node one level above path, or removes it
 * while keeping it in mDefVal for the next enable.
 */
package com.jalvilix.androidsdk.integration;

import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes plugin settings inside the shared tree from JalvilixConfig.toJSON(), addressed by
 * slash-separated paths. mDefVal holds the plugin's settings while it is disabled, so a later
 * enable can restore them.
 */
public class PluginConfig  {
    public JSONObject mDefVal;
    /**
     * Enum whose constant names are the keys init makes sure exist in the plugin object.
     */
    public Class<? extends Enum<?>> enumData;
    /**
     * Location of the plugin object; getParam appends keys directly to it, so it is expected to
     * end with a slash, e.g. "plugins/dfp/", and setPluginEnabled needs at least two slashes in
     * it.
     */
    private String path;
    private JalvilixConfig.Plugin plugin;

    /**
     * Walks every segment of location from the root and stores value as a string under key in the
     * object reached; returns false if any segment is missing or is not an object, and never
     * creates intermediate objects.
     */
    protected boolean putAt(String location, String key, String value) {
        String[] path = location.split("/");
        JSONObject parent = JalvilixConfig.toJSON();
        for (String aPath : path) {
            if(parent == null) return false;
            parent = parent.optJSONObject(aPath);
        }

        if (parent != null) {
            try {
                parent.put(key, value);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public PluginConfig(
            String path,
            JSONObject defaultValue,
            JalvilixConfig.Plugin plugin,
            Class<? extends Enum<?>> enumData){

        // Prefers the live object already in the tree, so init below edits the shared tree in
        // place; defaultValue is used only when nothing is at path and must then be non-null, or
        // init fails.
        mDefVal = findObject(path);

        if (mDefVal == null) {
            mDefVal = defaultValue;
        }

        this.path = path;
        this.plugin = plugin;
        // Assigned before init, which reads enumData.
        this.enumData = enumData;
        init(mDefVal);
    }

    /**
     * With path "plugins/dfp/" and key "tag" this reads "plugins/dfp/tag"; returns null when the
     * value or any step is missing.
     */
    public String getParam(String key){
        return getString(path + key, null);
    }

    /**
     * Adds a placeholder "[NAME]" for each enum constant absent from the object, so every declared
     * key is present afterwards; existing values are left as they are.
     */
    public void init(JSONObject plugin) {
        Enum<?>[] constants = enumData.getEnumConstants();
        for (Enum<?> constant : constants) {
            String key = constant.toString();
            if (!plugin.has(key)) {
                String value = "["+key+"]";
                try {
                    plugin.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AnvtLog.e(JalvilixConfig.TAG, "Unable to set the new entry for the plugin");
                }
            }
        }
    }

    /**
     * Active means the plugin object currently exists at path in the shared tree;
     * setPluginEnabled(false) removes it.
     */
    public boolean isActive() {
        JSONObject mPlugin = findObject(path);
        if (mPlugin != null) return true;
        return false;
    }

    public boolean setParam(String key, String param) {
        if (! isActive()) {
            AnvtLog.e(JalvilixConfig.TAG, getClass() + " is not enabled");
            return false;
        }

        // Writes are refused when isBlocked is the string "true" or ignoreAppSettings is "YES";
        // both comparisons are case-sensitive.
        if (getString(path +"isBlocked","false").equals("true")) {
            return false;
        }

        boolean success = false;
        if (getString(path +"ignoreAppSettings","NO").equals("YES")) {
            return success;
        }
        if (JalvilixConfig.hasUpperCase(key) || JalvilixConfig.containsUnderScore(key)) {
            // Store the key in both camelCase and underscore case
            String alternateKey;
            // A key with both capitals and underscores gets the underscore form as its alternate,
            // since the capital check runs first.
            if (JalvilixConfig.hasUpperCase(key)) {
                alternateKey = JalvilixConfig.toUnderScoreCase(key);
            } else {
                alternateKey = JalvilixConfig.toCamelCase(key);
            }
            success = putAt(path, key, param);
            // The second write is skipped if the first fails, and a failed second write leaves the
            // first in place while returning false.
            success = success && putAt(path, alternateKey, param);
        } else {
            success = putAt(path, key, param);
        }
        return success;
    }

    public boolean setPluginEnabled(boolean enabled){
        JSONObject configJson = JalvilixConfig.toJSON();
        // Strips the last two slashes: "plugins/dfp/" becomes "plugins/dfp" and then "plugins".
        // With fewer than two slashes in path, substring throws.
        String parent = path.substring(0, path.substring(0, path.lastIndexOf("/")).lastIndexOf("/"));
        if (enabled && (findObject(path) == null)) {
            try {
                // Only a missing root "plugins" object is created; the node at parent must
                // otherwise already exist, and plugin.toString() must equal the last segment of
                // path for findObject(path) to see the inserted object.
                if (configJson.optJSONObject("plugins") == null) {
                    configJson.put("plugins", new JSONObject());
                }

                JSONObject destination = findObject(parent);

                destination.put(plugin.toString(), mDefVal);
            } catch (JSONException e) {
                e.printStackTrace();
                AnvtLog.e(JalvilixConfig.TAG, "Unable to initialize plugin!");
                return false;
            }
            // After insertion, dfp returns its own initialize result, three other plugins get
            // their init call, and the rest succeed with no further work.
            switch (plugin) {
                case dfp: {
                    return JalvilixConfig.getInstance().dfp.initialize();
                }
                case nielsenocr:{
                    JalvilixConfig.getInstance().initNielsenOcr(JalvilixConfig.getInstance().context.get());
                    break;
                }
                case comscorevce:{
                    JalvilixConfig.getInstance().initComscoreVce(JalvilixConfig.getInstance().context.get());
                    break;
                }
                case openpixel:{
                    JalvilixConfig.getInstance().initOpenPixel();
                    break;
                }
                default:{
                    break;
                }
            }
            return true;
        } else if (!enabled && findObject(path) != null) {
            // Keeps the live object, including any setParam edits, so the next enable reinserts
            // it.
            mDefVal = findObject(path);
            JSONObject destination = findObject(parent);
            destination.remove(plugin.toString());
            return true;
        }
        // False means nothing changed: enabling a plugin that is already present, or disabling one
        // that is absent.
        return false;
    }

    protected JSONObject optObject(String location, JSONObject defaultValue) {
        JSONObject data = findObject(location);
        if (data == null) return defaultValue;
        return data;
    }

    /**
     * Walks every segment but the last, then returns the object under the last one, or null if any
     * step is missing or not an object; split drops trailing empty segments, so "plugins/dfp/"
     * ends at "dfp".
     */
    protected JSONObject findObject(String location) {
        String[] path = location.split("/");
        JSONObject parent = JalvilixConfig.toJSON();
        for (int i = 0; i < path.length -1; i++) {
            if(parent == null) break;
            parent = parent.optJSONObject(path[i]);
        }

        JSONObject result = null;
        if (parent != null ) {
            result = parent.optJSONObject(path[path.length -1]);
        }

        if (result == null) {
            return null;
        }
        return result;
    }

    /**
     * Same walk as getString but over source; when the parent exists, a missing final key yields
     * optString's own fallback rather than defaultValue.
     */
    protected String optString(String location, String defaultValue, JSONObject source) {
        String[] path = location.split("/");
        JSONObject parent = source;
        for (int i = 0; i < path.length -1; i++) {
            if(parent == null) break;
            parent = parent.optJSONObject(path[i]);
        }

        String result = null;
        if (parent != null) {
            result = parent.optString(path[path.length-1]);
        }

        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    protected String getString(String location, String defaultValue) {
        String[] path = location.split("/");
        JSONObject parent = JalvilixConfig.toJSON();
        for (int i = 0; i < path.length -1; i++) {
            if(parent == null) break;
            parent = parent.optJSONObject(path[i]);
        }

        String result = null;
        // An empty parent is treated like a missing one, and optString with a null fallback makes
        // an absent key return defaultValue.
        if (parent != null && parent.length() != 0) {
            result = parent.optString(path[path.length-1], null);
        }
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    /**
     * Returns defaultValue if any step is missing; optBoolean also falls back to defaultValue when
     * the final key is absent or not convertible.
     */
    protected boolean getBoolean(String location, boolean defaultValue) {
        String[] path = location.split("/");
        JSONObject parent = JalvilixConfig.toJSON();
        for (int i = 0; i < path.length -1; i++) {
            if(parent == null) return defaultValue;
            parent = parent.optJSONObject(path[i]);
        }

        if (parent == null) {
            return defaultValue;
        }
        boolean result = parent.optBoolean( path[path.length-1], defaultValue);
        return result;
    }

    /**
     * Same walk as getBoolean; optDouble falls back to defaultValue for an absent or non-numeric
     * value.
     */
    protected double getDouble(String location, double defaultValue) {
        String[] path = location.split("/");
        JSONObject parent = JalvilixConfig.toJSON();
        for (int i = 0; i < path.length -1; i++) {
            if(parent == null) return defaultValue;
            parent = parent.optJSONObject(path[i]);
        }

        if (parent == null) {
            return defaultValue;
        }
        double result = parent.optDouble( path[path.length-1], defaultValue);
        return result;
    }


}
