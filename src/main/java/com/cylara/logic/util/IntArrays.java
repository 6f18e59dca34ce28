/*
 * Unrelated static helpers. They give a SHA-256 hex digest of a string, wrap any object as Gson
 * JSON under a "data" key, store one random UUID per install in the default shared preferences,
 * and box an int array into a List.
 */
package com.cylara.logic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings("unused")
public class IntArrays {
    public static String sha256Hex(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] hash = digest.digest();
            // Signum 1 makes BigInteger read the hash as positive. %064x pads to 64 hex digits, so
            // leading zero bytes still appear as "00".
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            timber.log.Timber.e(e, "Failed to encrypt the SHA256 will fallback to post on BFF Graphql call.");
            // Callers get an empty string, not an exception, if SHA-256 is unavailable.
            return "";
        }
    }


    /**
     * A null model returns null. Otherwise the result is {"data": <model serialized by Gson>}.
     */
    public static JsonObject toJsonObject(Object bffReponseModel) {
        JsonObject muvptJson = null;

        if (isNotNull(bffReponseModel)) {
            Gson gson = new Gson();
            muvptJson = new JsonObject();
            muvptJson.add("data", gson.toJsonTree(bffReponseModel));
        }
        return muvptJson;
    }

    public static boolean isNotNull(Object o) {
        if (o != null) {
            return true;
        }
        return false;
    }

    public static String getOrCreateUuid(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor;
        // The first call generates a random UUID and stores it under "uuid_generated"; later calls
        // return the stored value. apply writes asynchronously, but the value is visible in prefs
        // right away.
        String uuid = prefs.getString("uuid_generated", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            editor = prefs.edit();
            editor.putString("uuid_generated", uuid);
            editor.apply();
        }
        return uuid;
    }

    /**
     * Boxes each element in order. A null array throws.
     */
    public static List<Integer> toList(int[] result) {
        final List<Integer> asList = new ArrayList<>(result.length);
        for (int item : result) {
            asList.add(item);
        }
        return asList;
    }
}
