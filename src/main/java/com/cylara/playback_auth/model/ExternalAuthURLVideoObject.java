/*
 * Holds the metadata of one externally hosted video as plain fields behind getters and setters,
 * with no checks or derived values; callers fill it through the setters and read it back
 * unchanged. It is Serializable, so its field names and types make up its serialized form, and
 * with no serialVersionUID declared the runtime derives one from the class structure, so adding or
 * changing a field changes that identity.
 */
package com.cylara.playback_auth.model;

import java.util.HashMap;

/**
 * Metadata of an external-URL (VOD) video as the auth layer receives it.
 */
public class ExternalAuthURLVideoObject implements java.io.Serializable {
    private String externalAdId;
    private String videoId;
    private String videoTitle;
    private String programTitle;
    /**
     * The int fields videoLength, season and episodeNumber read 0 until set, so 0 cannot be told
     * apart from a value that was never given.
     */
    private int videoLength;
    private String entitlement;
    private String tvAirDate;
    private String digitalAirDate;
    private int season;
    private int episodeNumber;
    private String originatorKey;
    private String dayPart;
    private String videoAirDate;
    private String description;
    private String contentType;
    private String videoScreen;
    /**
     * A map from string keys to string-to-string maps; null until setCustomMetadata is called.
     */
    private HashMap<String, HashMap<String, String>> customMetadata;

    /**
     * Leaves every reference field null and every int 0; nothing here fills defaults.
     */
    public ExternalAuthURLVideoObject() {
    }

    public String getExternalAdId() {
        return externalAdId;
    }

    public void setExternalAdId(String externalAdId) {
        this.externalAdId = externalAdId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getTvAirDate() {
        return tvAirDate;
    }

    public void setTvAirDate(String tvAirDate) {
        this.tvAirDate = tvAirDate;
    }

    public String getDigitalAirDate() {
        return digitalAirDate;
    }

    public void setDigitalAirDate(String digitalAirDate) {
        this.digitalAirDate = digitalAirDate;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(int episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getOriginatorKey() {
        return originatorKey;
    }

    public void setOriginatorKey(String originatorKey) {
        this.originatorKey = originatorKey;
    }

    public String getDayPart() {
        return dayPart;
    }

    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public String getVideoAirDate() {
        return videoAirDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public void setVideoScreen(String videoScreen) {
        this.videoScreen = videoScreen;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this object's metadata.
     */
    public HashMap<String, HashMap<String, String>> getCustomMetadata() {
        return customMetadata;
    }

    /**
     * Keeps the caller's map as given, with no copy; later changes by the caller show up here, and
     * null clears the metadata.
     */
    public void setCustomMetadata(HashMap<String, HashMap<String, String>> customMetadata) {
        this.customMetadata = customMetadata;
    }


}
