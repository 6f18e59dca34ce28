/*
 * Drives program-metadata authorization once the provider reports an authentication status.
 * Authenticated users reach fetchProgramMetadata by one of three routes. Cable providers with
 * geolocation off go straight there with an empty location. Other providers with geolocation off
 * first fetch a service zip through ProgramTokenHandler. With geolocation on, a location is
 * resolved here. An unauthenticated user only produces a user-not-authenticated error event.
 */
package playback.auth;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;

class ProgramAuthHandler
implements AuthProvider.AuthStatusListener {
    /**
     * The caller's callback, carried unchanged to fetchProgramMetadata along with strictMode and
     * fetchOnly.
     */
    final PlaybackAuthController.AuthorizationCallback callback;
    final String contentId;
    final PlaybackAuthController controller;
    final boolean fetchOnly;
    final String providerId;
    final boolean strictMode;

    ProgramAuthHandler(PlaybackAuthController playbackAuthController, String string, String string2, boolean bl, boolean bl2, PlaybackAuthController.AuthorizationCallback authorizationCallback) {
        this.controller = playbackAuthController;
        this.providerId = string;
        this.contentId = string2;
        this.strictMode = bl;
        this.fetchOnly = bl2;
        this.callback = authorizationCallback;
    }

    @Override
    public void onAuthenticated(AuthMVPD authMVPD) {
        if (!this.controller.playerConfig.getAuthConfig().isGeoLocationEnabled()) {
            // For cable providers the stored sessionId field is used as is, and no location is
            // looked up.
            if (this.controller.isCableProvider(this.providerId)) {
                PlaybackAuthController playbackAuthController = this.controller;
                playbackAuthController.fetchProgramMetadata(playbackAuthController.sessionId, "", this.contentId, this.providerId, authMVPD.getMvpdId(), this.strictMode, this.fetchOnly, this.callback);
                return;
            }
            this.controller.authManager.serviceZip(new ProgramTokenHandler(this, authMVPD));
            return;
        }
        String locationMode = this.controller.playerConfig.getAuthConfig().getLocationMode();
        // "IP" mode clears user data and sends "". Cached mode reuses non-null user data.
        // Otherwise the last known location is fetched and saved, and only that last branch can
        // yield null.
        Object location = "";
        if (locationMode != null && locationMode.equals("IP")) {
            this.controller.setUserData("");
        } else if (this.controller.playerConfig.getAuthConfig().isCachedLocationEnabled() && this.controller.getUserData() != null) {
            location = this.controller.getUserData();
        } else {
            location = this.controller.getLastKnownLocation();
            this.controller.setUserData(location);
        }
        // A null location stops the flow with a location error, and fetchProgramMetadata is not
        // called.
        if (location == null) {
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.controller.contentType, this.controller.authMediaItem));
            AuthEvents.dispatchError(this.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, cloudpathError);
            return;
        }
        PlaybackAuthController playbackAuthController = this.controller;
        String string6 = this.contentId;
        String string7 = this.providerId;
        String string8 = authMVPD.getMvpdId();
        boolean bl4 = this.strictMode;
        boolean bl5 = this.fetchOnly;
        playbackAuthController.fetchProgramMetadata(playbackAuthController.getSessionId(), location, string6, string7, string8, bl4, bl5, this.callback);
    }

    @Override
    public void onNotAuthenticated(String string) {
        // Index 2 of the stack trace names the frame that invoked this callback, formatted
        // "Class|line".
        String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
        // The error carries the user data, or "" when absent, but its token is always empty.
        CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorUserNotAuthenticated, "", caller, "", this.controller.getUserData() != null ? this.controller.getUserData() : "", "", AuthEvents.getAuthSource(this.controller.contentType, this.controller.authMediaItem));
        AuthEvents.dispatchError(this.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUserNotAuthenticated, cloudpathError);
    }
}
