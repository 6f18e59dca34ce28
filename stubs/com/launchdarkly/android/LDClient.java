// Stand-in for LaunchDarkly android-client-sdk (com.launchdarkly.android.LDClient): no flag service
// is reached, so every flag has no stored value and each variation returns the caller's fallback.
package com.launchdarkly.android;

import android.app.Application;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LDClient {
    private static LDClient instance;
    private final LDConfig config;
    private LDUser user;
    private final Map<String, Object> flags = new HashMap<>();

    private LDClient(LDConfig config, LDUser user) {
        this.config = config;
        this.user = user;
    }

    /**
     * The application and startWaitSeconds are unused, so this returns at once with no flags. The
     * SDK waits up to startWaitSeconds for flag values before returning.
     */
    public static synchronized LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        instance = new LDClient(config, user);
        return instance;
    }

    public static synchronized LDClient get() {
        if (instance == null) {
            throw new IllegalStateException("LDClient.get() called before init");
        }
        return instance;
    }

    public void identify(LDUser user) {
        this.user = user;
    }

    public LDUser getUser() {
        return user;
    }

    public Boolean boolVariation(String flagKey, Boolean fallback) {
        Object value = flags.get(flagKey);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    public Integer intVariation(String flagKey, Integer fallback) {
        Object value = flags.get(flagKey);
        return value instanceof Integer ? (Integer) value : fallback;
    }

    public JsonElement jsonVariation(String flagKey, JsonElement fallback) {
        Object value = flags.get(flagKey);
        return value instanceof JsonElement ? (JsonElement) value : fallback;
    }

    public Map<String, ?> allFlags() {
        return Collections.unmodifiableMap(flags);
    }
}
