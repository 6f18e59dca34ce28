package com.cylara.logic.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StringUtils {
    public static String NONE = "None";
    static CharsetEncoder asciiEncoder = Charset.forName("US-ASCII").newEncoder();

    /**
     * Helper to create a list of A-Z
     */
    public static ArrayList<String> uppercaseLetters() {
        return charRange('A', 'Z');
    }

    /**
     * Helper to create a list of 0-9
     */

    public static ArrayList<String> digits() {
        return charRange('0', '9');
    }

    /**
     * @param str - a String to check for null or empty
     * @return true if the String is null, empty or "null"
     */

    public static boolean isEmptyOrNullString(final String str) {
        // Also treats the literal text "null" as empty.
        return TextUtils.isEmpty(str) || str.equals("null");
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * @param str - a String to check if it is numeric
     * @return true if String is non-empty and contains only digits
     */

    public static boolean isNumeric(final String str) {
        if (isNullOrEmpty(str)) {
            return false;
        }
        return TextUtils.isDigitsOnly(str);
    }

    /**
     * Accepts digits only, so "-5" gives -1. A digit string beyond int range throws
     * NumberFormatException.
     */
    public static int toIntOrMinusOne(String percent) {
        if (isNumeric(percent)) {
            return Integer.parseInt(percent);
        } else {
            return -1;
        }
    }

    /**
     * Bounds are inclusive, so 'A' to 'Z' gives 26 entries.
     */
    private static ArrayList<String> charRange(final Character start, final Character end) {
        final ArrayList<String> letters = new ArrayList<>();
        for (char i = start; i <= end; i++) {
            letters.add(String.valueOf(i));
        }
        return letters;
    }

    /**
     * returns a key/value map of the query parameters passed in
     *
     * @param url: a URI String to retrieve query parameters from
     * @return a map containing the parameter key and value pairs
     */

    public static Map<String, String> parseQueryParams(String url) throws UnsupportedEncodingException, MalformedURLException {
        // Throws NullPointerException when the URL has no query. A pair without "=" throws
        // StringIndexOutOfBoundsException, because indexOf gives -1. For repeated keys, the last
        // value wins.
        URL urlObj = new URL(url);
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String query = urlObj.getQuery();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }

    public static String firstNonEmpty(String str1, String str2) {
        return str1 != null && !str1.isEmpty() ? str1 : str2;
    }

    public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
        return a == null ? (b == null) : a.equalsIgnoreCase(b);
    }

    public static String lastPathSegment(String path) {
        // Keeps the segment after the last "/" and drops any query, so "a/b/c.png?x=1" becomes
        // "c.png". When no "/" is present, the string is returned unchanged.
        return path.replaceFirst(".*/([^/?]+).*", "$1");
    }


    /**
     * The encoder is static and not thread-safe, so concurrent calls may interfere.
     */
    public static boolean isAscii(CharSequence c) {
        return asciiEncoder.canEncode(c);
    }

    /**
     * Reverses toIntOrMinusOne, so -1 is shown as "None".
     */
    public static String intToString(int value) {
        if (value == -1) {
            return NONE;
        }
        return String.valueOf(value);
    }

    public static String getQueryParam(String key, String url) {
        try {
            if (new URL(url).getQuery() == null) {
                return null;
            }
            Map<String, String> queryParams = parseQueryParams(url);

            return queryParams.containsKey(key) ? queryParams.get(key) : null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Pads with zeros up to length n, so ("7", 3) gives "007". Longer strings are returned
     * unchanged.
     */
    public static String padLeft(String str, int n) {
        int orgLength = str.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < n - orgLength; ++i)
            sb.append("0");
        return sb
                .append(str).toString();
    }

    /** Null or empty; unlike isEmptyOrNullString the text "null" is not empty. */
    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    /** Null-safe, case-sensitive equality. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(String a, String b) {
        return areEqual(a, b);
    }

    /** The value, or the default when the value is null. */
    public static String defaultString(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return defaultString(value, defaultValue);
    }

    /** Only ASCII characters are valid (see isAscii). */
    public static boolean hasValidCharacters(CharSequence c) {
        return isAscii(c);
    }
}
