/*
 * Mutable, Java-serializable holder for one item in the playback authorization flow. It takes
 * catalog data from its constructors, and callers then set values such as the user token,
 * provider, entitlement, resume point and error as the flow goes on. The fields are plain storage
 * with no checks. The exceptions are hasError(), which tests the error string, and the alias
 * getters getMediaId, getTvRating and getSsaiAdId, which return id, rating and eventId. streamUrl,
 * externalUrl and videoObject have no setters, so they are fixed by the constructor that takes
 * them.
 */
package com.cylara.playback_auth.model;

import org.json.JSONArray;

/**
 * The program or video being authorized, with what the auth flow learned about it (user token, provider, entitlement).
 */
public class AuthMediaItem implements java.io.Serializable {
    private String id;
    private String title;
    private String rating;
    private String streamUrl;
    private String eventId;
    private String entitlement;
    private boolean live;
    private String type;
    private String userToken;
    private String longTitle;
    private String episodeTitle;
    private String subrating;
    private String externalUrl;
    private String videoFormat;
    /**
     * Set only by the external-URL constructor; Java serialization of this item succeeds only if
     * the object held here is serializable too.
     */
    private ExternalAuthURLVideoObject videoObject;
    private String episodeNumber;
    private String provider;
    private String seasonNumber;
    private boolean overrideSettings;
    private String showName;
    private String dayPart;
    private String pubDate;
    private String station;
    private String genre;
    private String genres;
    /**
     * Provider record attached during authorization; AuthMVPD is Serializable, so it is written
     * out with this item.
     */
    private AuthMVPD mvpd;
    /**
     * resumeFrom and endcardTime are ints and read 0 until a setter is called.
     */
    private int resumeFrom;
    private String videoInitiate;
    private String videoScreen;
    private String videoInitialized;
    private int endcardTime;
    private boolean inIDMTrial;
    /**
     * transient, so Java serialization skips it; a copy read back from a stream holds null here
     * until setTrickPlayImages is called again.
     */
    private transient JSONArray trickPlayImages;
    private boolean epl;
    private String ip;
    private String nbcuId;
    private String clipType;
    private boolean authenticated;
    private boolean mutedAutoPlay;
    private boolean muteOnStart;
    private boolean longForm;
    private String error;
    private boolean metadataMissing;
    private String displayCallToAction;

    /**
     * Empty item for callers that fill fields through setters; strings start null, booleans false
     * and ints 0.
     */
    public AuthMediaItem() {
    }

    /**
     * Catalog constructor. The fifth argument becomes eventId, which getSsaiAdId() also returns,
     * and rating also backs getTvRating(). Fields not listed keep their defaults.
     */
    public AuthMediaItem(String id, String title, String rating, String streamUrl, String eventId, String entitlement, boolean live, String type) {
        this.id = id;
        this.title = title;
        this.rating = rating;
        this.streamUrl = streamUrl;
        this.eventId = eventId;
        this.entitlement = entitlement;
        this.live = live;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public String getSubrating() {
        return subrating;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public ExternalAuthURLVideoObject getVideoObject() {
        return videoObject;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public boolean getOverrideSettings() {
        return overrideSettings;
    }

    public void setOverrideSettings(boolean overrideSettings) {
        this.overrideSettings = overrideSettings;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getDayPart() {
        return dayPart;
    }

    public void setDayPart(String dayPart) {
        this.dayPart = dayPart;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public AuthMVPD getMvpd() {
        return mvpd;
    }

    /**
     * Stores the reference it is given; later changes to that AuthMVPD object show through
     * getMvpd().
     */
    public void setMvpd(AuthMVPD mvpd) {
        this.mvpd = mvpd;
    }

    public int getResumeFrom() {
        return resumeFrom;
    }

    public void setResumeFrom(int resumeFrom) {
        this.resumeFrom = resumeFrom;
    }

    public String getVideoInitiate() {
        return videoInitiate;
    }

    public void setVideoInitiate(String videoInitiate) {
        this.videoInitiate = videoInitiate;
    }

    public String getVideoScreen() {
        return videoScreen;
    }

    public void setVideoScreen(String videoScreen) {
        this.videoScreen = videoScreen;
    }

    public String getVideoInitialized() {
        return videoInitialized;
    }

    public void setVideoInitialized(String videoInitialized) {
        this.videoInitialized = videoInitialized;
    }

    public int getEndcardTime() {
        return endcardTime;
    }

    public void setEndcardTime(int endcardTime) {
        this.endcardTime = endcardTime;
    }

    public boolean isInIDMTrial() {
        return inIDMTrial;
    }

    public JSONArray getTrickPlayImages() {
        return trickPlayImages;
    }

    /**
     * This value does not survive Java serialization of the item, because the field is transient.
     */
    public void setTrickPlayImages(JSONArray trickPlayImages) {
        this.trickPlayImages = trickPlayImages;
    }

    public boolean getEpl() {
        return epl;
    }

    public void setEpl(boolean epl) {
        this.epl = epl;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNbcuId() {
        return nbcuId;
    }

    public void setNbcuId(String nbcuId) {
        this.nbcuId = nbcuId;
    }

    public String getClipType() {
        return clipType;
    }

    public void setClipType(String clipType) {
        this.clipType = clipType;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isMutedAutoPlay() {
        return mutedAutoPlay;
    }

    public void setMutedAutoPlay(boolean mutedAutoPlay) {
        this.mutedAutoPlay = mutedAutoPlay;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    public void setMuteOnStart(boolean muteOnStart) {
        this.muteOnStart = muteOnStart;
    }

    public boolean isLongForm() {
        return longForm;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /** Item for an external-URL video. */
    public AuthMediaItem(String externalUrl, String videoFormat, ExternalAuthURLVideoObject videoObject) {
        // Only these three fields are set; id, title and the rest stay null, so getMediaId()
        // returns null for such an item until setMediaId or setId is called.
        this.externalUrl = externalUrl;
        this.videoFormat = videoFormat;
        this.videoObject = videoObject;
    }

    /** The media id is the item id. */
    public String getMediaId() {
        return id;
    }

    /**
     * Writes the same field as setId, so whichever of the two is called last wins.
     */
    public void setMediaId(String mediaId) {
        this.id = mediaId;
    }

    /** True when loading the item's metadata failed (an error message was set). */
    public boolean hasError() {
        // Any non-null message counts, whatever its text; setError(null) clears the flag again.
        return error != null;
    }

    /** True when the item's program metadata could not be loaded. */
    public boolean isMetadataMissing() {
        // Independent of hasError(): setting an error does not change this flag, and setting this
        // flag does not change the error, so the two are kept separately.
        return metadataMissing;
    }

    public void setMetadataMissing(boolean metadataMissing) {
        this.metadataMissing = metadataMissing;
    }

    /** The program's TV rating: the constructor's rating value. */
    public String getTvRating() {
        // Same field as getRating() and setRating(), so a later setRating call changes this value
        // too.
        return rating;
    }

    /** The program's SSAI ad id: callers pass it as the constructor's fifth value (eventId). */
    public String getSsaiAdId() {
        // Same field as getEventId(), so setEventId also changes the ad id returned here.
        return eventId;
    }

    /** The live call-to-action URL; null unless set. */
    public String getDisplayCallToAction() {
        return displayCallToAction;
    }

    public void setDisplayCallToAction(String displayCallToAction) {
        this.displayCallToAction = displayCallToAction;
    }
}
