/*
 * Wraps the platform AudioManager so callers can request and release music-stream audio focus
 * through one listener, reporting success as a boolean.
 */
package com.cylara.cloudpathwrapper;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper {

    private Context context;

    private AudioManager audioManager;

    private AudioManager.OnAudioFocusChangeListener focusListener;

    public AudioFocusHelper(Context context, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.context = context;
        this.focusListener = focusListener;
    }

    /**
     * The manager is looked up from the context on first use and then cached. With a null context
     * it stays null, so both focus methods return false.
     */
    private AudioManager getAudioManager() {
        if (context != null && audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public boolean abandonAudioFocus() {
        if (getAudioManager() != null) {
            // The same listener given to requestAudioFocus must be passed here, so the manager can
            // match this release to the earlier request.
            return getAudioManager().abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return false;
    }

    public boolean requestAudioFocus() {
        if (getAudioManager() != null) {
            return getAudioManager().requestAudioFocus(focusListener,
                    // Use the music stream.
                    AudioManager.STREAM_MUSIC,
                    // Request permanent focus.
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return false;
    }

}
