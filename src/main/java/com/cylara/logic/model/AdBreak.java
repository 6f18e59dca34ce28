/*
 * Holds one ad break's position as a percentage of the video, along with its ad type, duration, ad
 * counts and watched flag. The fields are package-private so the parcel wrapper in the same
 * package can read and write them directly.
 */
package com.cylara.logic.model;

import androidx.annotation.Nullable;

public class AdBreak {
    double startPercentage;
    String adType;
    int duration;
    int totalAds;
    /**
     * Starts at zero and only grows through incrementTotalRealAds.
     */
    int totalRealAds = 0;
    int videoDuration;
    boolean isWatched;

    public AdBreak() {
    }

    public AdBreak(double startPercentage, int videoDuration) {
        this.startPercentage = startPercentage;
        this.videoDuration = videoDuration;
    }

    @Nullable
    public String getAdType() {
        return adType;
    }

    public int getDuration() {
        return duration;
    }

    public double getStartPercentage() {
        return startPercentage;
    }

    /**
     * Scales videoDuration by the percentage, divides by 1000 and truncates: videoDuration 600000
     * at 25 percent gives 150000 / 1000 = 150.
     */
    public int getStartTime() {
        return (int) (videoDuration * (startPercentage / 100f) / 1000L);
    }

    public int getTotalAds() {
        return totalAds;
    }

    public int getTotalRealAds() {
        return totalRealAds;
    }

    public void incrementTotalRealAds() {
        totalRealAds++;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setAdType(@Nullable String adType) {
        this.adType = adType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTotalAds(int totalAds) {
        this.totalAds = totalAds;
    }

    public void setVodDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }
}
