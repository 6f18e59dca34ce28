package com.cylara.logic.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Timestamps for records sent to the API (UTC) and dates shown to the viewer.
 */
public final class DateUtils {
    private static final String API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * 'Z' is a literal letter, not an offset. The text is correct only because the formatter is
     * set to UTC.
     */
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateUtils() {
    }

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Now, e.g. "2021-03-05T14:02:11" (UTC). */
    public static String getCurrentDateTime() {
        return utc(API_FORMAT).format(new Date());
    }

    /** Now with milliseconds, e.g. "2021-03-05T14:02:11.123Z". */
    public static String getCurrentTimestamp() {
        return utc(TIMESTAMP_FORMAT).format(new Date());
    }

    /** An API date ("yyyy-MM-dd'T'HH:mm:ss", UTC) as a local "MM/dd/yy" date; unreadable input is returned as given. */
    public static String formatAvailableDate(String apiDate) {
        try {
            Date date = utc(API_FORMAT).parse(apiDate);
            // This formatter uses the device zone, so near midnight the shown day can differ from
            // the UTC day.
            return new SimpleDateFormat("MM/dd/yy", Locale.US).format(date);
        } catch (ParseException e) {
            // Text that does not match the pattern comes back unchanged.
            return apiDate;
        }
    }
}
