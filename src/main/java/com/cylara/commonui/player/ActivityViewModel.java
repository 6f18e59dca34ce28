package com.cylara.commonui.player;

import com.cylara.data.model.api.bff.EndCardBFF;
import com.cylara.logic.model.Video;

import java.util.List;

/**
 * The player screen's view model, as the player and end card fragments use it: the playback
 * lifecycle, the end card of the video and the videos related to it.
 */
public interface ActivityViewModel {

    EndCardBFF getEndCardResponse();

    List<Video> getRelatedVideos();

    void markDataLoaded();

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    boolean isPlayerActive();

    void onVideoSelected(Video video);

    /** The video ended: the end card shows. */
    void onVideoEnd();

    /** Plays the current video again from the start. */
    void replayVideo();

    void hideEndCard();

    void onEndCardClosed();

    /** Whether the player may go back to full size from the end card. */
    boolean canExpandPlayer();

    /**
     * These defaults are aliases of the methods above, so implementations need to override only
     * those.
     */
    default EndCardBFF getEndCardBFF() {
        return getEndCardResponse();
    }

    default List<Video> getVideos() {
        return getRelatedVideos();
    }

    default void selectVideo(Video video) {
        onVideoSelected(video);
    }

    /**
     * Same as selectVideo: both go through onVideoSelected.
     */
    default void playVideo(Video video) {
        onVideoSelected(video);
    }

    default void pausePlayback() {
        onPause();
    }

    default void resumePlayback() {
        onResume();
    }

    /**
     * Stopping here is the lifecycle onStop, not a separate stop of the player.
     */
    default void stopPlayback() {
        onStop();
    }
}
