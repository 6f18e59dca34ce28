/*
 * Describes one played ad within a break: its index, URL, unit id, length, tracking URL, type
 * flag, and start and end times. The watched-duration methods turn the two times into whole units
 * capped by duration. getCreativeRenditionId pulls one query parameter from the ad URL or, failing
 * that, from the tracking URL.
 */
package com.cylara.logic.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.logic.util.StringUtils;

public class AdBreakInstance {
    /**
     * Query parameter key that getCreativeRenditionId searches for.
     */
    public static final String CREATIVE_RENDITION_ID_KEY = "reid";
    int adIndexKey;
    String adUrl;
    long startTime;
    long endTime;
    private String adUnitID;
    int duration;
    private String CPCAdTrackingURL;
    private boolean isAdTypeBrightline = false;

    public AdBreakInstance() {
    }

    public AdBreakInstance(int adIndexKey, @Nullable String adUrl, @Nullable String adUnitID, int duration, long startTime, @Nullable String CPCAdTrackingURL, boolean isAdTypeBrightline) {
        this.adIndexKey = adIndexKey;
        this.adUrl = adUrl;
        this.adUnitID = adUnitID;
        this.duration = duration;
        this.startTime = startTime;
        this.CPCAdTrackingURL = CPCAdTrackingURL;
        this.isAdTypeBrightline = isAdTypeBrightline;
    }

    public int getAdDurationWatched() {
        // Adds one second because the integer division drops the partial second
        int adDurationWatched = (int) (endTime - startTime) / 1000 + 1;

        // Capped at duration: start 10000 and end 14500 give 4500 / 1000 + 1 = 5, and with a
        // duration of 3 the result is 3.
        return duration > adDurationWatched ? adDurationWatched : duration;
    }

    public int getAdDurationWatchedPercentage() {
        // Integer math truncates: 5 watched of 15 gives 500 / 15 = 33, and a duration of 0 makes
        // the division throw ArithmeticException.
        int adDurationWatchedPercentage = (getAdDurationWatched() * 100) / duration;
        return adDurationWatchedPercentage >= 100 ? 100 : adDurationWatchedPercentage;
    }

    public int getAdIndexKey() {
        return adIndexKey;
    }

    @Nullable
    public String getAdUnitID() {
        return adUnitID;
    }

    @Nullable
    public String getAdUrl() {
        return adUrl;
    }

    @NonNull
    public String getAdUrlNullSafe() {
        return adUrl == null ? "" : adUrl;
    }

    @Nullable
    public String getCPCAdTrackingURL() {
        return CPCAdTrackingURL;
    }

    @NonNull
    public String getCPCAdTrackingUrlNullSafe() {
        return CPCAdTrackingURL == null ? "" : CPCAdTrackingURL;
    }

    @Nullable
    public String getCreativeRenditionId() {
        // contains matches the key anywhere in the string, not only as a parameter name. The ad
        // URL wins when both URLs hold it, and the null-safe getters keep contains from seeing
        // null.
        if (getAdUrlNullSafe().contains(CREATIVE_RENDITION_ID_KEY)) {
            return StringUtils.getQueryParam(CREATIVE_RENDITION_ID_KEY, getAdUrlNullSafe());
        } else if (getCPCAdTrackingUrlNullSafe().contains(CREATIVE_RENDITION_ID_KEY)) {
            return StringUtils.getQueryParam(CREATIVE_RENDITION_ID_KEY, getCPCAdTrackingUrlNullSafe());
        } else return null;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAdTypeBrightline() {
        return isAdTypeBrightline;
    }

    public void setAdTypeBrightline(boolean adTypeBrightline) {
        isAdTypeBrightline = adTypeBrightline;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
