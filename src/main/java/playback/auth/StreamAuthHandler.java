/*
 * Authorizes channel-stream playback once the provider reports a status. With geolocation off,
 * StreamTokenHandler fetches a service zip and continues. With it on, a location is resolved here
 * and fetchChannelMetadata is called with the controller's sessionId field, the mvpd id,
 * strictMode and the caller's callback. An unauthenticated status becomes a user-not-authenticated
 * error event that carries the provider's reason.
 */
package playback.auth;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;

class StreamAuthHandler
implements AuthProvider.AuthStatusListener {
    final PlaybackAuthController.AuthorizationCallback callback;
    final String contentId;
    final PlaybackAuthController controller;
    /**
     * Forwarded unchanged to fetchChannelMetadata together with contentId and the callback.
     */
    final boolean strictMode;

    StreamAuthHandler(PlaybackAuthController playbackAuthController, String string, boolean bl, PlaybackAuthController.AuthorizationCallback authorizationCallback) {
        this.controller = playbackAuthController;
        this.contentId = string;
        this.strictMode = bl;
        this.callback = authorizationCallback;
    }

    @Override
    public void onAuthenticated(AuthMVPD authMVPD) {
        if (!this.controller.playerConfig.getAuthConfig().isGeoLocationEnabled()) {
            this.controller.authManager.serviceZip(new StreamTokenHandler(this, authMVPD));
            return;
        }
        String locationMode = this.controller.playerConfig.getAuthConfig().getLocationMode();
        // "IP" mode clears user data and keeps "". When caching is enabled, non-null user data is
        // reused. Otherwise the last known location is fetched and saved; a null result ends in a
        // location error and no fetch.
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
        String string2 = authMVPD.getMvpdId();
        boolean bl = this.strictMode;
        PlaybackAuthController.AuthorizationCallback authorizationCallback = this.callback;
        playbackAuthController.fetchChannelMetadata(playbackAuthController.sessionId, location, this.contentId, string2, bl, authorizationCallback);
    }

    @Override
    public void onNotAuthenticated(String string) {
        // Stack element 2 is the frame that invoked this callback, recorded as "Class|line".
        String string2 = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
        // User data and the media item's token default to "" when missing. The reason string goes
        // in the fourth constructor slot, which the other not-authenticated errors leave empty.
        Object object = this.controller.getUserData() != null ? this.controller.getUserData() : "";
        String userToken = this.controller.authMediaItem != null && this.controller.authMediaItem.getUserToken() != null ? this.controller.authMediaItem.getUserToken() : "";
        CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorUserNotAuthenticated, "", string2, string, object, userToken, AuthEvents.getAuthSource(this.controller.contentType, this.controller.authMediaItem));
        AuthEvents.dispatchError(this.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUserNotAuthenticated, cloudpathError);
    }
}
