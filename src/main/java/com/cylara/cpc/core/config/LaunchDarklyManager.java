package com.cylara.cpc.core.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Feature flags of the player. The player config switches flag use on or off (setEnabled); the
 * flag values are handed in by the host through setFlags. While flags are off or a flag is
 * missing, each getter gives its default.
 */
public class LaunchDarklyManager {

    /**
     * These are keys in the host's flag object. If a key no longer matches, its getter silently
     * returns the default.
     */
    static final String USE_DRIP_FEEDING = "player-drip-feeding-load-control";
    static final String OPTIMIZE_DRIP_FEEDING = "player-optimize-drip-feeding";
    static final String LOAD_CONTROL = "player-load-control";
    static final String SCALE_UP_FACTOR = "player-buffer-scale-up-factor";
    static final String LIMIT_BITRATE = "player-limit-bitrate-on-connection";
    static final String LIMIT_VIDEO_SIZE = "player-limit-video-size-on-dropped-frames";
    static final String ACCESS_METADATA = "player-access-metadata";

    /**
     * Created lazily under the class lock.
     */
    private static LaunchDarklyManager instance;
    /**
     * This is static, so it applies to every instance, not only the shared one.
     */
    private static boolean enabled;
    private JsonObject flags = new JsonObject();

    public static synchronized LaunchDarklyManager getInstance() {
        if (instance == null) {
            instance = new LaunchDarklyManager();
        }
        return instance;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Null is replaced by an empty object so that flag() never dereferences null.
     */
    public synchronized void setFlags(JsonObject flags) {
        this.flags = flags != null ? flags : new JsonObject();
    }

    private synchronized JsonElement flag(String key) {
        // Returns null, which makes the caller use its default, when flags are off, the key is
        // absent, or the value is JSON null.
        return enabled && flags.has(key) && !flags.get(key).isJsonNull() ? flags.get(key) : null;
    }

    private boolean bool(String key, boolean defaultValue) {
        JsonElement value = flag(key);
        // Arrays and objects give the default. A string or number primitive is read as text, so
        // only "true" (any case) yields true.
        return value != null && value.isJsonPrimitive() ? value.getAsBoolean() : defaultValue;
    }

    public boolean useDripFeedingLoadControl() {
        return bool(USE_DRIP_FEEDING, false);
    }

    public boolean optimizeDripFeeding() {
        return bool(OPTIMIZE_DRIP_FEEDING, false);
    }

    public boolean limitBitrateBasedOnConnection() {
        return bool(LIMIT_BITRATE, false);
    }

    public boolean limitVideoSizeOnMultipleDroppedFrames() {
        return bool(LIMIT_VIDEO_SIZE, false);
    }

    /** The module's access-metadata setting unless a flag overrides it. */
    public boolean getAccessMetada(boolean moduleValue) {
        // moduleValue is returned unless the flag is set.
        return bool(ACCESS_METADATA, moduleValue);
    }

    /** Factor for the buffer sizes; 1 leaves them as configured. */
    public int getScaleUpFactor() {
        JsonElement value = flag(SCALE_UP_FACTOR);
        // A missing, zero or negative flag gives 1. Fractions are truncated, so 2.7 gives 2 and
        // 0.5 gives 0, which then becomes 1.
        return value != null && value.isJsonPrimitive() && value.getAsInt() > 0 ? value.getAsInt() : 1;
    }

    /**
     * Buffer settings: the config's values, with the flag's values put over them; null when
     * neither gives any.
     */
    public JsonObject getPlayerLoadControl(Map configValues) {
        JsonObject result = new JsonObject();
        if (configValues != null) {
            // The map is converted through Gson, and anything that is not a JSON object is
            // ignored.
            JsonElement fromConfig = new Gson().toJsonTree(configValues);
            if (fromConfig.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : fromConfig.getAsJsonObject().entrySet()) {
                    result.add(e.getKey(), e.getValue());
                }
            }
        }
        JsonElement override = flag(LOAD_CONTROL);
        if (override != null && override.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : override.getAsJsonObject().entrySet()) {
                // Flag entries overwrite config entries with the same key. For example, config
                // {a:1,b:2} with flag {b:5} gives {a:1,b:5}.
                result.add(e.getKey(), e.getValue());
            }
        }
        // Returns null rather than an empty object when neither source gives a value.
        return result.size() > 0 ? result : null;
    }
}
