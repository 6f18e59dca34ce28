package com.cylara.logic.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Time helpers for entitlement windows, API filters and elapsed-time checks. API date strings
 * without a zone are read as UTC.
 */
public final class AuthWindow {
    /** ISO pattern the content API filters on (UTC, no zone suffix). */
    public static final String API_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /** Pattern of stored timestamps (with zone offset). */
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private AuthWindow() {
    }

    /**
     * A new SimpleDateFormat on every call, since the class is not thread-safe. UTC makes results
     * independent of the device zone.
     */
    private static SimpleDateFormat format(String pattern) {
        // Locale.US keeps ASCII digits whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Wall-clock millis. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** True when more than the given number of seconds have passed since startMillis. */
    public static boolean isExpired(long startMillis, long seconds) {
        // The test is strictly greater than. With start 0 and 60 seconds, the window is expired
        // only from 60001 ms.
        return currentTime() - startMillis > TimeUnit.SECONDS.toMillis(seconds);
    }

    /** Now, in the stored timestamp pattern. */
    public static String getNowTimestamp() {
        return format(TIMESTAMP_FORMAT).format(new Date());
    }

    /** Now, in the stored timestamp pattern (for log records). */
    public static String currentTimestamp() {
        return getNowTimestamp();
    }

    /** Now, in the API filter pattern: content whose window started before this is available. */
    public static String getCurrentTime() {
        return format(API_FORMAT).format(new Date());
    }

    /** Now, in the API filter pattern: content whose window ends after this is still available. */
    public static String getEndTime() {
        return format(API_FORMAT).format(new Date());
    }

    /**
     * Whole days from now until the given date: positive in the future, negative in the past,
     * 0 within a day or for a date that cannot be read.
     */
    public static int daysFromNow(String date, String pattern) {
        // A null date gives 0, the same as unreadable text.
        if (date == null) {
            return 0;
        }
        try {
            Date parsed = format(pattern).parse(date);
            // toDays truncates toward zero. 36 hours ahead gives 1, 36 hours ago gives -1, and 23
            // hours either way gives 0.
            return (int) TimeUnit.MILLISECONDS.toDays(parsed.getTime() - currentTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Whole days since the given date (the negation of daysFromNow). */
    public static int daysSince(String date, String pattern) {
        return -daysFromNow(date, pattern);
    }

    /** A UTC instant shifted by the device zone's offset, for display as local wall time. */
    public static Date toLocalTime(Date date) {
        // The offset is taken at that instant, so daylight saving on that date applies. For
        // example, 12:00 UTC in a +02:00 zone becomes 14:00 when formatted as UTC.
        return new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    }

    /** Seconds as "1h 5m", "45m" or "30s". */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "h " + minutes + "m" : hours + "h";
        }
        if (minutes > 0) {
            return minutes + "m";
        }
        // Under a minute the raw seconds show. Leftover seconds are dropped above that, so 125
        // gives "2m" and 3600 gives "1h".
        return seconds + "s";
    }
}
