/*
 * Reacts to the provider's authentication status for a program request identified by contentId and
 * newProgram. When authenticated with geolocation off, it asks for a service zip first and
 * TokenHandler continues. With geolocation on, it resolves a location itself and calls
 * fetchProgramData with the current session id. When not authenticated, it falls back to a
 * live-channel entitlement check answered by MetadataHandler.
 */
package playback.auth;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;

class MvpdAuthHandler
implements AuthProvider.AuthStatusListener {
    final String contentId;
    final PlaybackAuthController controller;
    /**
     * Passed through to fetchProgramData and MetadataHandler to choose between the full and the
     * id-only NewProgram payload.
     */
    final boolean newProgram;

    MvpdAuthHandler(PlaybackAuthController playbackAuthController, String string, boolean bl) {
        this.controller = playbackAuthController;
        this.contentId = string;
        this.newProgram = bl;
    }

    @Override
    public void onAuthenticated(AuthMVPD authMVPD) {
        if (!this.controller.playerConfig.getAuthConfig().isGeoLocationEnabled()) {
            this.controller.authManager.serviceZip(new TokenHandler(this, authMVPD));
            return;
        }
        String locationMode = this.controller.playerConfig.getAuthConfig().getLocationMode();
        // "IP" mode clears user data and keeps "". Caching with non-null user data reuses it.
        // Otherwise the last known location is fetched and stored, and only that branch can yield
        // null.
        Object location = "";
        if (locationMode != null && locationMode.equals("IP")) {
            this.controller.setUserData("");
        } else if (this.controller.playerConfig.getAuthConfig().isCachedLocationEnabled() && this.controller.getUserData() != null) {
            location = this.controller.getUserData();
        } else {
            location = this.controller.getLastKnownLocation();
            this.controller.setUserData(location);
        }
        if (location == null) {
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.controller.contentType, this.controller.authMediaItem));
            AuthEvents.dispatchError(this.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, cloudpathError);
            return;
        }
        PlaybackAuthController playbackAuthController = this.controller;
        playbackAuthController.fetchProgramData(playbackAuthController.getSessionId(), location, this.contentId, this.controller.channelId, authMVPD, this.newProgram);
    }

    @Override
    public void onNotAuthenticated(String string) {
        // The reason string travels with MetadataHandler so it can be reported if the
        // kill-switch-off path is taken.
        this.controller.authorizeLive(this.controller.channelId, new MetadataHandler(this, string));
    }
}
