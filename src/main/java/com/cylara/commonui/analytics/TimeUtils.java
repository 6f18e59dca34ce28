/*
 * Converts durations and computes time progress relative to now.
 */
package com.cylara.commonui.analytics;

import java.util.Date;

public class TimeUtils {

    public static long millisToSeconds(long millis) {
        // Zero or negative input gives 0, and division truncates, so 2500 becomes 2.
        return millis > 0 ? millis / 1000 : 0;
    }

    public static float getProgressFraction(Date start, Date end) {
        Date now = new Date();
        long current = (end.getTime() - now.getTime()) / 1000 / 60;
        long total = (end.getTime() - start.getTime()) / 1000 / 60;
        // Both values are whole minutes. For a 10:00–11:00 slot at 10:15, current is 45 and total
        // is 60, so the result is 1 − 15/60 = 0.75, the fraction still remaining.
        return 1f - (float)(total - current) / (float)total;
    }

    public static long minutesUntil(Date end) {
        Date now = new Date();
        return (end.getTime() - now.getTime()) / 1000 / 60;
    }
}
