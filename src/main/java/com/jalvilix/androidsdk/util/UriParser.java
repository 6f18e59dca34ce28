/*
 * Takes the text after the first '?', splits it on '&', and splits each pair at its first '=',
 * URL-decoding both sides as UTF-8.
 */
package com.jalvilix.androidsdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query part of a URL (or a bare "a=1&b=2" string) into a map of decoded values.
 */
public final class UriParser {

    private UriParser() {
    }

    public static Map<String, String> parsingUrl2Map(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int q = url.indexOf('?');
        // Without a '?', the whole string is treated as the query.
        String query = q >= 0 ? url.substring(q + 1) : url;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair with no '=' maps to an empty value; "a=1=2" gives key a and value 1=2.
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                // URLDecoder turns '+' into a space; a repeated key keeps its last value.
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // Malformed percent escapes keep the raw key and value.
                map.put(key, value);
            }
        }
        return map;
    }
}
