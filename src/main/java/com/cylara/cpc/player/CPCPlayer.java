/*
 * Declares the public control surface of the player: setup and view creation, transport controls,
 * volume and mute, channel and media selection, track and caption choice, full-screen state,
 * ad-related hooks, configuration and prefetching. Setup and creation methods return CPCPlayer, so
 * calls can be chained, such as init followed by createPlayer. No behaviour is defined here; each
 * implementation decides call order and threading.
 */
package com.cylara.cpc.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cylara.cpc.core.PrefetchCallback;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.player.jalvilix.VideoPlayer;
import com.cylara.cpc.player.helper.PlayerTrack;

import java.util.HashMap;
import java.util.List;

public interface CPCPlayer {

    String getVersion();

    String getAnvatosVerion();

    /**
     * Takes the owner id, access key and a numeric analytics id, together with an initialisation
     * callback whose type is declared in VideoPlayer.
     */
    CPCPlayer init(Context context, String ownerId, String accessKey, int analyticsId, VideoPlayer.OnVideoPlayerInitialisedCallback onVideoPlayerInitialisedCallback);

    CPCPlayer createPlayer(final Context context, ViewGroup rootViewLayout);

    /**
     * The two-argument overload leaves the touch-control choice to the implementation.
     */
    CPCPlayer createPlayer(final Context context, ViewGroup rootViewLayout, boolean enableTouchControls);

    void setServiceZip(String zipCode);

    void updateBrightlineFrame(int width, int height);

    void initChromecastReceiver();

    boolean isReleased();

    void adFriendlyObstructions(List<View> obstructions);

    boolean isPlaying();

    boolean isPlayerInitialized();

    boolean isAdPlaying();

    boolean isPaused();

    boolean isSeeking();

    int getVolume();

    /**
     * Volume is set as a percent and read back as an int through getVolume.
     */
    void setVolume(int percent);

    void setRestricted(boolean isRestricted);

    void mute();

    void unMute();

    /**
     * Unlike resume, play declares the checked IllegalAccessException, so callers must catch or
     * rethrow it.
     */
    void play() throws IllegalAccessException;

    void resume();

    void pause();

    void pause(boolean updateLastPlayBackPosition);

    void stop();

    void seekToLive();

    /**
     * Seeks by a float number of seconds, while getCurrentTime returns a long and getVODDuration
     * an int, so the numeric types differ across these calls.
     */
    void seek(float seconds);

    void setChannel(Channel channel);

    Channel getChannel();

    void setMediaItem(CPMediaItem mediaItem);

    String getChannelId();

    Channel getChannelById(String channelId);

    int getVODDuration();

    void changeTrack(PlayerTrack track);

    List<PlayerTrack> getAudioTracks();

    List<PlayerTrack> getVideoTracks();

    List<PlayerTrack> getCcTracks();

    boolean isClosedCaptioningEnabled();

    ClosedCaptionsFormat getClosedCaptionFormat();

    void setClosedCaptioningEnabled(boolean enable);

    void setClosedCaptionFormat(ClosedCaptionsFormat ccFormat);

    void openTrackSelectionDialog();

    long getCurrentTime();

    /**
     * Accepts any Object, whereas setServiceZip takes a String.
     */
    void setGeoZip(Object zipCode);

    void setMvpdId(String id);

    void globalConfig(GlobalConfig config);

    void releaseCPC();

    boolean isFullScreen();

    void setRating(String rating);

    void enterFullScreen(boolean isFullScreen);

    void exitFullScreen();

    boolean isMuted();

    void setMuted(boolean muted);

    /**
     * Returns nothing, so results come back only through the PrefetchCallback; assetMetaData is a
     * raw HashMap with no declared key or value types.
     */
    void preFetchAsset(String eventId, String mode, com.cylara.cpc.core.config.Module module, CPMediaItem asset, HashMap assetMetaData, PrefetchCallback callBack);

}
