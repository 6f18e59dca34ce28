/*
 * Holds the state of one live player screen: a fixed Video, observable flags and text holders that
 * a data-binding layout can watch, an RxJava subject for authorisation results, and plain fields
 * for ad-break and error details. Most flags pair a setter that writes into the holder with a
 * getter that returns the holder itself, so a caller that keeps the holder sees later changes.
 * Several getters near the end are second names for the same holders, so either name observes one
 * value. Ad and error fields are plain values and notify no one when they change.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.AdBreakInstance;
import com.cylara.logic.model.Video;

import io.reactivex.subjects.PublishSubject;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds equals, hashCode and toString from every non-static, non-transient field, so the
 * holders and the subject take part through their own equals and toString.
 */
@EqualsAndHashCode
@ToString
public class LivePlayerData {

    /**
     * Set once in the constructor and never replaced; it may be null, which getChannelId allows
     * for.
     */
    private final Video video;
    /**
     * A plain flag with no observer support; it starts false.
     */
    private boolean isDeeplinking;
    private String defaultLiveChannel;
    /**
     * A PublishSubject replays nothing, so a subscriber receives only values emitted after it
     * subscribes; a result set before anyone subscribes is lost.
     */
    private PublishSubject<Boolean> authorisedStream = PublishSubject.create();
    /**
     * Every flag holder below starts false and every string holder starts null until something
     * sets it.
     */
    private ObservableBoolean isPlaying = new ObservableBoolean();
    private ObservableBoolean isMuted = new ObservableBoolean();
    private ObservableBoolean isAdPlaying = new ObservableBoolean();
    private ObservableBoolean isBuffering = new ObservableBoolean();
    private ObservableBoolean isLoading = new ObservableBoolean();
    private ObservableBoolean isSubtitleExists = new ObservableBoolean();
    private ObservableBoolean isSubtitleOn = new ObservableBoolean();
    /**
     * isFullscreenOn, areStationsLoaded and providerLogo have no setter in this class, so they
     * change only through the holder that their getter returns.
     */
    private ObservableBoolean isFullscreenOn = new ObservableBoolean();
    private ObservableBoolean areControlsVisible = new ObservableBoolean();
    private ObservableBoolean areStationsLoaded = new ObservableBoolean();
    private ObservableBoolean isVideoLoaded = new ObservableBoolean();
    private ObservableBoolean isAuthorizationFailed = new ObservableBoolean();
    private ObservableField<String> brandLogo = new ObservableField<>();
    private ObservableField<String> brandDisplayTitle = new ObservableField<>();
    private ObservableField<String> providerLogo = new ObservableField<>();
    private ObservableField<String> stationLogo = new ObservableField<>();

    /**
     * Plain references that stay null until set; assigning them notifies no observer, so readers
     * must fetch them again after a change.
     */
    private AdBreakCollection adBreakCollection;
    private AdBreakInstance currentAdBreakInstance;
    private AdBreak currentAdBreak;
    private AdBreak lastAdBreak;
    private String adText;
    private String adLink;

    /**
     * Nothing shown here assigns title or the two line texts, so they hold null unless a caller
     * sets them through the holders. Line 1 is the subtitle and line 2 the secondary title.
     */
    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<String> line1Text = new ObservableField<>();
    private ObservableField<String> line2Text = new ObservableField<>();
    /** The live badge and the stream-is-live flag; both start false. */
    private ObservableBoolean liveIcon = new ObservableBoolean();
    private ObservableBoolean live = new ObservableBoolean();
    /**
     * Plain strings, null until set and not observable.
     */
    private String errorTitle;
    private String errorBody;

    /**
     * Only the video is taken here; every other field keeps the default given at its declaration.
     */
    public LivePlayerData(Video video) {
        this.video = video;
    }

    /**
     * Writes into the existing holder instead of replacing it, so bindings made on getPlayingState
     * or getPlaying keep receiving updates.
     */
    public void setPlaying(boolean playing) {
        this.isPlaying.set(playing);
    }

    public ObservableBoolean getPlayingState() {
        return isPlaying;
    }

    public void setMuted(boolean isMuted) {
        this.isMuted.set(isMuted);
    }

    public ObservableBoolean getMutedState() {
        return isMuted;
    }

    public void setAdPlaying(boolean isAdPlaying) {
        this.isAdPlaying.set(isAdPlaying);
    }

    public ObservableBoolean getAdPlayingState() {
        return isAdPlaying;
    }

    public void setBuffering(boolean isBuffering) {
        this.isBuffering.set(isBuffering);
    }

    public ObservableBoolean getBufferingState() {
        return isBuffering;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading.set(isLoading);
    }

    public ObservableBoolean getLoadingState() {
        return isLoading;
    }

    public void setSubtitleExists(boolean isSubtitleExists) {
        this.isSubtitleExists.set(isSubtitleExists);
    }

    public ObservableBoolean getSubtitleExistsState() {
        return isSubtitleExists;
    }

    public void setSubtitleOn(boolean isSubtitleOn) {
        this.isSubtitleOn.set(isSubtitleOn);
    }

    public ObservableBoolean getSubtitleOnState() {
        return isSubtitleOn;
    }

    /**
     * Returns the value at the moment of the call; bind to getSubtitleOnState to follow later
     * changes.
     */
    public boolean isSubtitleEnabled() {
        return isSubtitleOn.get();
    }

    public ObservableBoolean getFullscreenOnState() {
        return isFullscreenOn;
    }

    public void setControlsVisible(boolean isControlsVisible) {
        this.areControlsVisible.set(isControlsVisible);
    }

    public ObservableBoolean getControlsVisibleState() {
        return areControlsVisible;
    }

    public ObservableBoolean getStationsLoadedState() {
        return areStationsLoaded;
    }

    public void setVideoLoaded(boolean isVideoLoaded) {
        this.isVideoLoaded.set(isVideoLoaded);
    }

    public ObservableBoolean getVideoLoadedState() {
        return isVideoLoaded;
    }

    public void setAuthorizationFailed(boolean isAuthorizationFailed) {
        this.isAuthorizationFailed.set(isAuthorizationFailed);
    }

    public ObservableBoolean getAuthorizationFailedState() {
        return isAuthorizationFailed;
    }

    public void setBrandLogo(String brandLogoUrl) {
        this.brandLogo.set(brandLogoUrl);
    }

    public ObservableField<String> getBrandLogo() {
        return brandLogo;
    }

    public void setBrandDisplayTitle(String brandDisplayTitle) {
        this.brandDisplayTitle.set(brandDisplayTitle);
    }

    public ObservableField<String> getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public ObservableField<String> getProviderLogo() {
        return providerLogo;
    }

    public void setStationLogo(String stationLogo) {
        this.stationLogo.set(stationLogo);
    }

    public ObservableField<String> getStationLogo() {
        return stationLogo;
    }

    // Emits the new authorisation state to subscribers of the stream.
    public void setAuthorisedStream(boolean isAuthorisedStream) {
        this.authorisedStream.onNext(isAuthorisedStream);
    }

    public PublishSubject<Boolean> getAuthorisedStream() {
        return authorisedStream;
    }

    public void setAdBreakCollection(AdBreakCollection adBreakCollection) {
        this.adBreakCollection = adBreakCollection;
    }

    public AdBreakCollection getAdBreakCollection() {
        return adBreakCollection;
    }

    public void setCurrentAdBreakInstance(AdBreakInstance currentAdBreakInstance) {
        this.currentAdBreakInstance = currentAdBreakInstance;
    }

    public AdBreakInstance getCurrentAdBreakInstance() {
        return currentAdBreakInstance;
    }

    public void setCurrentAdBreak(AdBreak currentAdBreak) {
        this.currentAdBreak = currentAdBreak;
    }

    public AdBreak getCurrentAdBreak() {
        return currentAdBreak;
    }

    public void setLastAdBreak(AdBreak lastAdBreak) {
        this.lastAdBreak = lastAdBreak;
    }

    public AdBreak getLastAdBreak() {
        return lastAdBreak;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdLink() {
        return adLink;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * Returns a snapshot of the text behind getSubtitle; it is null until something sets that
     * holder.
     */
    public String getLine1Text() {
        return line1Text.get();
    }

    /**
     * Returns a snapshot of the text behind getSecondaryTitle, null until set.
     */
    public String getLine2Text() {
        return line2Text.get();
    }

    public ObservableField<String> getSubtitle() {
        return line1Text;
    }

    public ObservableField<String> getSecondaryTitle() {
        return line2Text;
    }

    public ObservableBoolean getLiveIcon() {
        return liveIcon;
    }

    public ObservableBoolean getLive() {
        return live;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public boolean isDeeplinking() {
        return isDeeplinking;
    }

    public void setDeeplinking(boolean deeplinking) {
        isDeeplinking = deeplinking;
    }

    /**
     * The id is stored as given; nothing here compares it with the channel of the video.
     */
    public void setDefaultLiveChannel(String id) { defaultLiveChannel = id; }

    public String getDefaultLiveChannel() { return defaultLiveChannel; }

    public Video getVideo() {
        return video;
    }

    /**
     * Returns null when the constructor received no video, otherwise the channel id of that video.
     */
    public String getChannelId() {
        return video != null ? video.getChannelId() : null;
    }

    /**
     * These second-name getters return the very same holders as the matching State getters, so a
     * value set through setPlaying, for instance, is seen under both names.
     */
    public ObservableBoolean getPlaying() {
        return getPlayingState();
    }

    public ObservableBoolean getBuffering() {
        return getBufferingState();
    }

    public ObservableBoolean getLoading() {
        return getLoadingState();
    }

    public ObservableBoolean getSubtitleExists() {
        return getSubtitleExistsState();
    }

    public ObservableBoolean getSubtitleOn() {
        return getSubtitleOnState();
    }

    public ObservableBoolean getControlsVisible() {
        return getControlsVisibleState();
    }

    /** The stream's video has loaded. */
    public ObservableBoolean getPlayerReady() {
        return getVideoLoadedState();
    }

    /** Playback of the channel was refused by authorization. */
    public ObservableBoolean getBlocked() {
        return getAuthorizationFailedState();
    }
}
