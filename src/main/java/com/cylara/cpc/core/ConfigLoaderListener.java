package com.cylara.cpc.core;

import app.playback.auth.http.config.ConfigError;

/**
 * Outcome of loading the player configuration.
 */
public interface ConfigLoaderListener {

    void onSuccess();

    void onError(ConfigError error);
}
