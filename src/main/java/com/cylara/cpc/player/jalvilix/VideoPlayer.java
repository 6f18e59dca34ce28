package com.cylara.cpc.player.jalvilix;

/**
 * Callbacks of the player modules.
 */
public class VideoPlayer {

    /**
     * Holds callback types only; never instantiated.
     */
    private VideoPlayer() {
    }

    /** Called once a module's player is set up and can take play(). */
    public interface OnVideoPlayerInitialisedCallback {
        void initialised();
    }
}
