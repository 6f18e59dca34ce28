/*
 * Stores ad-player sample data in SharedPreferences as Gson JSON strings and reads it back. Each
 * getter falls back to a new empty object when prefs is null or nothing is stored under the key,
 * and the store methods do nothing when prefs is null.
 */
package com.cylara.cpc.core.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylara.cpc.player.helper.VideoBitrateSamples;
import com.cylara.cpc.player.helper.VideoDroppedFramesSamples;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SharedPrefsUtils {

    public static Map<Integer, VideoBitrateSamples> getBitrateSamples(SharedPreferences prefs, String key) {
        if (prefs == null) {
            return new HashMap<>();
        }

        // The anonymous TypeToken subclass keeps the full generic type, so Gson rebuilds Integer
        // keys and VideoBitrateSamples values instead of plain maps.
        Type type = new TypeToken<Map<Integer, VideoBitrateSamples>>() {
        }.getType();

        // When nothing is stored, getString returns null, Gson returns null for null input, and
        // the next line then yields an empty map.
        Map<Integer, VideoBitrateSamples> map = new Gson().fromJson(prefs.getString(key, null), type);
        return map != null ? map : new HashMap<>();
    }

    public static VideoDroppedFramesSamples getDroppedFramesSamples(SharedPreferences prefs, String key) {
        if (prefs == null) {
            return new VideoDroppedFramesSamples();
        }

        Type type = new TypeToken<VideoDroppedFramesSamples>() {
        }.getType();

        VideoDroppedFramesSamples samples = new Gson().fromJson(prefs.getString(key, null), type);
        return samples != null ? samples : new VideoDroppedFramesSamples();
    }

    public static void storeBitrateSamples(SharedPreferences prefs, String key, Map<Integer, VideoBitrateSamples> samples) {
        if (prefs == null) {
            return;
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed write is not reported here.
        prefs.edit().putString(key, new Gson().toJson(samples)).apply();
    }

    public static void storeDroppedFramesSamples(SharedPreferences prefs, String key, VideoDroppedFramesSamples samples) {
        if (prefs == null) {
            return;
        }

        prefs.edit().putString(key, new Gson().toJson(samples)).apply();
    }
}
