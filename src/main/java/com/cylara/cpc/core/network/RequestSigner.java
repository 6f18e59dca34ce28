package com.cylara.cpc.core.network;

import com.cylara.cpc.cloudpathshared.CloudpathShared;

import java.util.HashMap;

/**
 * Headers that sign a request to the player back end: the time in milliseconds and the
 * HMAC-SHA256 of that time under the shared key.
 */
final class RequestSigner {

    private RequestSigner() {
    }

    static HashMap<String, String> signedHeaders(String key) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // No key: the request goes unsigned, with only the Accept header.
        if (key == null || key.isEmpty()) {
            return headers;
        }
        // The same time string is sent and hashed, so the receiver can recompute the hash.
        String time = String.valueOf(System.currentTimeMillis());
        try {
            headers.put("time", time);
            headers.put("hash", CloudpathShared.generateHash(time, key.getBytes()));
        } catch (Exception e) {
            // On a hash failure time is removed as well, leaving only Accept.
            headers.remove("time");
        }
        return headers;
    }

    static String encode(String value) {
        try {
            // Null encodes as empty; UTF-8 always exists in Java, so the catch is not reached.
            return java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
