/*
 * Holds one ad break: its start and end times, the ad instances it plays, its tracking URLs, and
 * its watched and playing flags, all exposed through plain getters and setters.
 */
package com.cylara.cpc.player.adsModel;

import java.util.ArrayList;

public class AdBreak {
    /**
     * Null after the two-argument constructor until setAds is called; getAds returns this same
     * list, not a copy.
     */
    private ArrayList<AdBreakInstance> ads;
    private ArrayList<TrackingUrls> trackingUrls;
    private Double startTime;
    private Double endTime;
    private boolean isWatched;
    private boolean isPlaying;


    public AdBreak(Double startTime, Double endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public ArrayList<AdBreakInstance> getAds() {
        return ads;
    }

    /**
     * Unboxes both times, so a null start or end throws; a break from 0.0 to 30.5 reports 30.5.
     */
    public Double getDuration() {
        return endTime - startTime;
    }

    public Double getEndTime() {
        return endTime;
    }

    public Double getStartTime() {
        return startTime;
    }

    public ArrayList<TrackingUrls> getTrackingUrls() {
        return trackingUrls;
    }

    public boolean isPlaying() {

        return isPlaying;
    }

    /**
     * The Double is unboxed and compared with 0.0, so only a start of exactly zero counts as a
     * preroll, and a null start throws.
     */
    public boolean isPreRoll() {
        return startTime == 0;
    }

    public boolean isWatched() {
        return this.isWatched;
    }

    public void setAds(ArrayList<AdBreakInstance> ads) {
        this.ads = ads;
    }

    public void setEndTime(Double endTime) {
        this.endTime = endTime;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setStartTime(Double startTime) {
        this.startTime = startTime;
    }

    public void setTrackingUrls(ArrayList<TrackingUrls> trackingUrls) {
        this.trackingUrls = trackingUrls;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

    public AdBreak(Double startTime, Double endTime, ArrayList<AdBreakInstance> ads, ArrayList<TrackingUrls> trackingUrls) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ads = ads;
        this.trackingUrls = trackingUrls;
    }
}
