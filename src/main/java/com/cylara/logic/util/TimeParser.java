package com.cylara.logic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns epoch seconds sent as text (e.g. Algolia sunrise/sunset) into the API date form
 * "yyyy-MM-dd'T'HH:mm:ss" (UTC); text that is not a number gives null.
 */
public final class TimeParser {
    private TimeParser() {
    }

    public static String parse(String epochSeconds) {
        try {
            // Text that Long.parseLong rejects, including null, throws NumberFormatException and
            // yields null.
            long seconds = Long.parseLong(epochSeconds);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Seconds times 1000 gives Date's milliseconds. For example, "1600000000" becomes
            // 1,600,000,000,000 ms.
            return format.format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
