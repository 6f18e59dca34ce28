package com.cylara.cloudpathwrapper;

import com.cylara.playback_auth.model.AuthMVPD;

/**
 * The signed-in provider state that screens read from the auth manager.
 */
public interface CloudPath {

    /**
     * PlaybackDeviceManager implements this. Every getter there returns null while no provider is
     * selected.
     */
    boolean isAuthenticated();

    AuthMVPD getMvpd();

    String getUserName();

    String getWhiteBrandLogoPath();

    String getProviderLogoPath();

    String getProviderUrlPath();
}
