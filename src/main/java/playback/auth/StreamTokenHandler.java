/*
 * Resumes StreamAuthHandler's flow when the service zip arrives. The zip is saved as the session
 * id and a location is resolved. fetchChannelMetadata is then called with the zip plus the content
 * id, mvpd id, strict flag and callback held by the owning handler.
 */
package playback.auth;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;

class StreamTokenHandler
implements AuthProvider.ServiceZipListener {
    final AuthMVPD mvpd;
    final StreamAuthHandler handler;

    @Override
    public void onZipReceived(String string) {
        // The session id is overwritten first, so it holds the zip even if the location step then
        // fails.
        this.handler.controller.setSessionId(string);
        String locationMode = this.handler.controller.playerConfig.getAuthConfig().getLocationMode();
        // In "IP" mode location stays "" and user data is cleared. With caching on and stored user
        // data, that data is used. Otherwise the last known location is fetched and stored,
        // possibly as null.
        Object location = "";
        if (locationMode != null && locationMode.equals("IP")) {
            this.handler.controller.setUserData("");
        } else if (this.handler.controller.playerConfig.getAuthConfig().isCachedLocationEnabled() && this.handler.controller.getUserData() != null) {
            location = this.handler.controller.getUserData();
        } else {
            location = this.handler.controller.getLastKnownLocation();
            this.handler.controller.setUserData(location);
        }
        if (location == null) {
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.handler.controller.contentType, this.handler.controller.authMediaItem));
            AuthEvents.dispatchError(this.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, cloudpathError);
            return;
        }
        PlaybackAuthController playbackAuthController = this.handler.controller;
        String string2 = this.handler.contentId;
        String string3 = this.mvpd.getMvpdId();
        boolean bl2 = this.handler.strictMode;
        PlaybackAuthController.AuthorizationCallback callback = this.handler.callback;
        // The zip argument, not a read from the controller, supplies the session value.
        playbackAuthController.fetchChannelMetadata(string, location, string2, string3, bl2, callback);
    }

    StreamTokenHandler(StreamAuthHandler streamAuthHandler, AuthMVPD authMVPD) {
        this.handler = streamAuthHandler;
        this.mvpd = authMVPD;
    }
}
