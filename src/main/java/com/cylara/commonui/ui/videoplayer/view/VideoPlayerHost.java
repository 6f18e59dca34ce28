package com.cylara.commonui.ui.videoplayer.view;

import com.cylara.logic.model.Video;

/**
 * The screen that holds the player, as the player's view model drives it.
 */
public interface VideoPlayerHost {
    /**
     * Passes the video straight to AuthUtils2; nothing else happens here.
     */
    void loadVideo(Video video);

    void reset();

    void start();

    void stop();

    void pause();

    void resume();

    void seekTo(int position);

    boolean isPlaying();

    void release();

    /** Whether the player takes input (no end card or other screen over it). */
    boolean isPlayerInteractive();
}
