/*
 * Holds the metadata of one playable media asset. Gson fills it from the JSON keys named in each
 * @SerializedName, or code builds it with one of two constructors: one for catalog items
 * identified by guid and title, and one for external URL videos that carry a format and a video
 * object. Callers read and change it through plain getters and setters. updateWith overwrites one
 * instance in place from another, and isEmpty reports whether the three identifying fields are all
 * blank. No member is synchronized.
 */
package com.cylara.cpc.core.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cylara.cpc.core.entitledmetadata.ExternalURLVideoObject;

import org.json.JSONArray;

/**
 * Class with domain level properties about a media asset. Contains constructors, getters and setters for
 * all media assets
 */
public class   CPMediaItem {

    /**
     * Identifier of the asset, and one of the three fields isEmpty checks.
     */
    @SerializedName("guid")
    private String guid;
    @SerializedName("title")
    private String title;
	@SerializedName("rating")
    private String rating;
    @SerializedName("subrating")
    private String subrating;
    /**
     * Stays false unless JSON, the first constructor's isFullEpisode argument or setFullEpisode
     * sets it.
     */
    @SerializedName("fullEpisode")
    private boolean fullEpisode;
    @SerializedName("externalAdvertiseId")
    private String externalAdvertiseId;
    /**
     * The field may hold null, but getEntitlement reports null as an empty string, so updateWith
     * stores "" rather than null when the source has no entitlement.
     */
    @SerializedName("entitlement")
    private String entitlement;
    @SerializedName("trickPlayURL")
    private String trickPlayURL;

    @SerializedName("videoFormat")
    private String videoFormat;

    /**
     * Only the external URL constructor or setVideoObejct sets this; the first constructor leaves
     * it null.
     */
    @SerializedName("videoObejct")
    private ExternalURLVideoObject videoObejct;

    /**
     * Like mutedAutoPlay and muteOnStart, this is not copied by updateWith, so an item keeps its
     * own value across updates.
     */
    @SerializedName("overrideSettings")
    private boolean overrideSettings;

    @SerializedName("mutedAutoPlay")
    private boolean mutedAutoPlay;

    @SerializedName("muteOnStart")
    private boolean muteOnStart;

    @SerializedName("episodeNumber")
    private String episodeNumber;

    @SerializedName("provider")
    private String provider;

    @SerializedName("seasonNumber")
    private String seasonNumber;

    @SerializedName("showName")
    private String showName;

    @SerializedName("dayPart")
    private String dayPart;

    /**
     * Objects built by either constructor start with 999999999 here until JSON or setEndcardTime
     * replaces it.
     */
    @SerializedName("endcardTime")
    private int endcardTime = 999999999;

    @SerializedName("isInIDMTrial")
    private boolean isInIDMTrial = false;

    @SerializedName("pubDate")
    private String pubDate;

    @SerializedName("station")
    private String station;

    @SerializedName("genre")
    private String genre;

    /**
     * Holds a reference only: setMvpd and updateWith assign it without making a copy.
     */
    @SerializedName("mvpd")
    private CpcMVPD mvpd;

    @SerializedName("resumeFrom")
    private int resumeFrom;

    @SerializedName("videoInitiate")
    private String videoInitiate;

    @SerializedName("videoScreen")
    private String videoScreen;

    @SerializedName("videoInitialized")
    private String videoInitialized;

    @SerializedName("externalURL")
    private String externalURL;

    @SerializedName("epl")
    private boolean epl;

    @SerializedName("authenticated")
    private boolean authenticated;

    /**
     * Assigned by reference like mvpd, so two items can end up holding the same JSONArray.
     */
    @SerializedName("trickPlayImages")
    private JSONArray trickPlayImages;

    @SerializedName("ip")
    private String ip;

    @SerializedName("nbcuId")
    private String nbcuId;

    @SerializedName("clipType")
    private String clipType;

    public String getClipType() {
        return clipType;
    }

    public void setClipType(String clipType) {
        this.clipType = clipType;
    }

    public String getNbcuId() {
        return nbcuId;
    }

    public void setNbcuId(String nbcuId) {
        this.nbcuId = nbcuId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    // For external video
    public String getExternalURL() {
        return externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    /**
     * Builds a catalog item. Every field not passed in keeps its Java default (null, false or 0),
     * apart from endcardTime, which starts at 999999999.
     */
    public CPMediaItem(String guid, String title, String rating, String subrating,
                       String externalAdvertiseId, String entitlement, boolean isFullEpisode, String trickPlayURL) {
        this.guid = guid;
        this.title = title;
        this.rating = rating;
        this.externalAdvertiseId = externalAdvertiseId;
        this.entitlement = entitlement;
        this.subrating = subrating;
        this.fullEpisode = isFullEpisode;
        this.trickPlayURL = trickPlayURL;
    }
    // Support for external URL videos with a given video format
    public CPMediaItem(String externalURL, String videoFormat, ExternalURLVideoObject videoObejct) {
        this.externalURL = externalURL;
        this.videoFormat = videoFormat;
        this.videoObejct = videoObejct;
    }

    public String getDayPart() {
        return dayPart;
    }

    public int getEndcardTime() {
        return endcardTime;
    }

    public boolean getisInIDMTrial() {
        return isInIDMTrial;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getSubrating() {
        return subrating;
    }

    public void setSubrating(String subrating) {
        this.subrating = subrating;
    }

    public boolean isFullEpisode() {
        return fullEpisode;
    }

    public void setFullEpisode(boolean fullEpisode) {
        this.fullEpisode = fullEpisode;
    }

    /**
     * Never returns null: a null field comes back as "", so callers can compare the result without
     * a null check.
     */
    public String getEntitlement() {
        return entitlement == null ? "" : entitlement;
    }

    public String getExternalAdvertiseId() {
        return externalAdvertiseId;
    }

    public String getTrickPlayURL() {
        return this.trickPlayURL;
    }

    public void setTrickPlayURL(String url) {
        trickPlayURL = url;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getStation() {
        return station;
    }

    public int getResumeFrom() {
        return resumeFrom;
    }

    public ExternalURLVideoObject getVideoObejct() {
        return this.videoObejct;
    }

    public String getVideoFormat() {
        return this.videoFormat;
    }

    public void setVideoFormat(String format) {
        this.videoFormat = format;
    }

    public void setVideoObejct(ExternalURLVideoObject videoObejct) {
        this.videoObejct = videoObejct;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }
    public void setMuteOnStart(boolean muteOnStart) {
        this.muteOnStart = muteOnStart;
    }

    public boolean isMutedAutoPlay() {
        return mutedAutoPlay;
    }
    public void setMutedAutoPlay(boolean mutedAutoPlay) {
        this.mutedAutoPlay = mutedAutoPlay;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getProvider() {
        return provider;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getShowName() {
        return showName;
    }

    public String getGenre() {
        return genre;
    }

    public CpcMVPD getMvpd() {
        return mvpd;
    }

    public String getVideoInitiate() {
        return  videoInitiate;
    }

    public String getVideoScreen() {
        return  videoScreen;
    }

    public String getVideoInitialized() {
        return  videoInitialized;
    }

    public boolean isOverrideSettings() {
        return overrideSettings;
    }

    public JSONArray getTrickPlayImages() {
        return trickPlayImages;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public void setEndcardTime(int endcardTime) {
        this.endcardTime = endcardTime;
    }

    public void setisInIDMTrial(boolean inIDMTrial) {
        this.isInIDMTrial = inIDMTrial;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setMvpd(CpcMVPD mvpd) {
        this.mvpd = mvpd;
    }

    public void setResumeFrom(int resumeFrom) {
        this.resumeFrom = resumeFrom;
    }

    public void setVideoInitiate(String videoInitiate) {
         this.videoInitiate = videoInitiate;
    }

    public void setVideoScreen(String videoScreen) {
         this.videoScreen = videoScreen;
    }

    public void setVideoInitialized(String videoInitialized) {
         this.videoInitialized = videoInitialized;
    }

    public boolean isEpl() {
        return epl;
    }

    public void setEpl(boolean epl) {
        this.epl = epl;
    }

    public void setOverrideSettings(boolean overrideSettings) {
        this.overrideSettings = overrideSettings;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setTrickPlayImages(JSONArray trickPlayImages) {
        this.trickPlayImages = trickPlayImages;
    }

    public void setEntitlement(String entitlement) {
         this.entitlement = entitlement;
    }

    public void setExternalAdvertiseId(String externalAdvertiseId) {
         this.externalAdvertiseId = externalAdvertiseId;
    }

    /**
     * Checks if this Media item is empty by checking guid, title and externalAdvertiseId.
     */
    public boolean isEmpty() {
        // TextUtils.isEmpty treats null and "" alike. The result is true only when all three
        // fields are blank, so an item with a title but no guid counts as not empty.
        return TextUtils.isEmpty(guid) && TextUtils.isEmpty(title) && TextUtils.isEmpty(externalAdvertiseId);
    }

    @Override
    public String toString() {
        // Prints only the fields the first constructor sets, plus externalURL. It prints the raw
        // entitlement field, so a missing value shows as null rather than the "" that
        // getEntitlement returns.
        return "CPMediaItem{" +
                "trickPlayURL='" + trickPlayURL + '\'' +
                ", externalURL='" + externalURL + '\'' +
                ", fullEpisode=" + fullEpisode +
                ", entitlement='" + entitlement + '\'' +
                ", externalAdvertiseId='" + externalAdvertiseId + '\'' +
                ", subrating='" + subrating + '\'' +
                ", rating='" + rating + '\'' +
                ", guid='" + guid + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Update this object with values from update. Mute and override settings are not copied.
     */
    public void updateWith(CPMediaItem update) {
        // update must not be null: its getter is called here before any field is assigned, so a
        // null argument throws NullPointerException and leaves this item unchanged.
        guid = update.getGuid();
        title = update.getTitle();
        rating = update.getRating();
        subrating = update.getSubrating();
        externalAdvertiseId = update.getExternalAdvertiseId();
        // Reads through getEntitlement, so a null entitlement in update becomes "" in this item.
        entitlement = update.getEntitlement();
        fullEpisode = update.isFullEpisode();
        trickPlayURL = update.getTrickPlayURL();
        // Overwrites even with null values. For example, a source built by the first constructor
        // clears this item's externalURL, videoFormat and videoObejct.
        setExternalURL(update.getExternalURL());
        setVideoFormat(update.getVideoFormat());
        setVideoObejct(update.getVideoObejct());

        setEpisodeNumber(update.getEpisodeNumber());
        setProvider(update.getProvider());
        setSeasonNumber(update.getSeasonNumber());
        setShowName(update.getShowName());

        setDayPart(update.getDayPart());
        setPubDate(update.getPubDate());
        setStation(update.getStation());
        setGenre(update.getGenre());

        // After this call, mvpd and, further down, trickPlayImages and videoObejct are the same
        // objects as in update. Later changes to them show in both items.
        setMvpd(update.getMvpd());
        setResumeFrom(update.getResumeFrom());

        setVideoInitiate(update.getVideoInitiate());
        setVideoScreen(update.getVideoScreen());
        setVideoInitialized(update.getVideoInitialized());

        // Copies update's value, which is 999999999 when update was built by a constructor and
        // never set.
        setEndcardTime(update.getEndcardTime());
        setisInIDMTrial(update.getisInIDMTrial());
        setTrickPlayImages(update.getTrickPlayImages());
        setEpl(update.isEpl());
        setIp(update.getIp());
        setNbcuId(update.getNbcuId());
        setClipType(update.getClipType());
        setAuthenticated(update.isAuthenticated());

    }

}
