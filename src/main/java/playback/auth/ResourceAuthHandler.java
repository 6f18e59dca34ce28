/*
 * Routes a resource authorization by authentication status. Authenticated users go to
 * authorizeMvpd directly when geolocation is on or the channel id is a cable provider. Otherwise
 * they go there after a service zip fetched through ResourceTokenHandler. Unauthenticated users
 * fall back to a live-channel check handled by ResourceMetadataHandler.
 */
package playback.auth;

import com.cylara.playback_auth.model.AuthMVPD;

class ResourceAuthHandler
implements AuthProvider.AuthStatusListener {
    final String channelId;
    final PlaybackAuthController controller;
    /**
     * Receives the final outcome through the handlers this one creates: success,
     * not-authenticated, clientless error or MVPD list.
     */
    final PlaybackAuthController.AuthListener listener;
    final String resourceId;
    final String resourceType;

    ResourceAuthHandler(PlaybackAuthController playbackAuthController, String string, String string2, String string3, PlaybackAuthController.AuthListener authListener) {
        this.controller = playbackAuthController;
        this.channelId = string;
        this.resourceId = string2;
        this.resourceType = string3;
        this.listener = authListener;
    }

    @Override
    public void onAuthenticated(AuthMVPD authMVPD) {
        if (!this.controller.playerConfig.getAuthConfig().isGeoLocationEnabled()) {
            if (this.controller.isCableProvider(this.channelId)) {
                this.controller.authorizeMvpd(this.resourceId, this.channelId, authMVPD, this.resourceType, this.listener);
                return;
            }
            this.controller.authManager.serviceZip(new ResourceTokenHandler(this, authMVPD));
            return;
        }
        this.controller.authorizeMvpd(this.resourceId, this.channelId, authMVPD, this.resourceType, this.listener);
    }

    @Override
    public void onNotAuthenticated(String string) {
        this.controller.authorizeLive(this.channelId, new ResourceMetadataHandler(this, string));
    }
}
