/*
 * A plain, mutable holder of video and program details, with a getter and a setter for each field
 * and no parsing or checks of its own. Fields stay null or 0 until they are set. toString shows
 * only some of them, so use the getters when every value matters.
 */
package com.cylara.cpc.core.entitledmetadata;

import java.util.HashMap;

public class ExternalURLVideoObject {
    private String externalAdId;
    private String videoId;
    private String videoTitle;
    private String programTitle;
    /**
     * int fields default to 0 when never set, so an unset length, season or episode number looks
     * the same as a real zero.
     */
    private int videoLength;
    private String entitlement;
    private String tvAirDate;
    private String digitalAirDate;
    private int season;
    private int epiodeNumber;
    private String originatorKey;
    private String dayPart;
    /**
     * Kept apart from tvAirDate and digitalAirDate; each has its own setter, and none is derived
     * from another.
     */
    private String videoairdate;
    private String description;
    /**
     * Nested string maps keyed by name; the getter returns this same instance, so changes made to
     * the returned map show up in this object.
     */
    private HashMap<String, HashMap<String, String>> customMetadata;
    private String contentType;
    private String videoScreen;


    public String getContentType() {
        return contentType;
    }

    public HashMap<String, HashMap<String, String>> getCustomMetadata() {
        return customMetadata;
    }

    public String getDayPart() {
        return dayPart;
    }

    public String getDescription() {
        return description;
    }

    public String getDigitalAirDate() {
        return digitalAirDate;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public int getEpiodeNumber() {
        return epiodeNumber;
    }

    public String getExternalAdId() {
        return externalAdId;
    }

    public String getOriginatorKey() {
        return originatorKey;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public int getSeason() {
        return season;
    }

    public String getTvAirDate() {
        return tvAirDate;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoairdate() {
        return videoairdate;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes the caller makes are seen here.
     */
    public void setCustomMetadata(HashMap<String, HashMap<String, String>> customMetadata) {
        this.customMetadata = customMetadata;
    }

    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDigitalAirDate(String digitalAirDate) {
        this.digitalAirDate = digitalAirDate;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setEpiodeNumber(int epiodeNumber) {
        this.epiodeNumber = epiodeNumber;
    }

    public void setExternalAdId(String externalAdId) {
        this.externalAdId = externalAdId;
    }

    public void setOriginatorKey(String originatorKey) {
        this.originatorKey = originatorKey;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setTvAirDate(String tvAirDate) {
        this.tvAirDate = tvAirDate;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoScreen(String videoScreen) {
        this.videoScreen = videoScreen;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoairdate(String videoairdate) {
        this.videoairdate = videoairdate;
    }

    /**
     * Leaves out customMetadata, contentType and videoScreen, so two objects that differ only in
     * those fields print the same text.
     */
    @Override
    public String toString() {
        return "{" +
                "externalAdId='" + externalAdId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoTitle=" + videoTitle +
                ", programTitle='" + programTitle + '\'' +
                ", videoLength='" + videoLength + '\'' +
                ", entitlement='" + entitlement + '\'' +
                ", tvAirDate='" + tvAirDate + '\'' +
                ", digitalAirDate='" + digitalAirDate + '\'' +
                ", season='" + season + '\'' +
                ", epiodeNumber=" + epiodeNumber + '\'' +
                ", originatorKey=" + originatorKey + '\'' +
                ", dayPart=" + dayPart + '\'' +
                ", videoairdate=" + videoairdate + '\'' +
                ", description=" + description + '\'' +
                '}';
    }
}
