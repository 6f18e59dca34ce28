package com.cylara.playback_auth.module;

/**
 * A provider-auth backend built from a player config module; it implements
 * playback.auth.AuthProvider.
 */
public interface AuthModule {
    /**
     * Settings of this module, such as the URL its tokens are validated against.
     */
    AuthModuleConfig getConfig();
}
