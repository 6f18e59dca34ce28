package com.cylara.playback_auth.core.config;

/**
 * Told whether the player config for the auth layer was loaded.
 */
public interface ConfigLoaderListener {
    /**
     * This is called when the config has loaded; onError is called when loading it fails.
     */
    void onSuccess();

    void onError();
}
