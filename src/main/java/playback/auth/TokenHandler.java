/*
 * Completes MvpdAuthHandler's geolocation-off route. Once the service zip arrives, it is stored as
 * the session id and a location is resolved. fetchProgramData then receives the zip, location,
 * content id, the controller's channel id, the full provider object and the newProgram flag.
 */
package playback.auth;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;

class TokenHandler
implements AuthProvider.ServiceZipListener {
    final AuthMVPD mvpd;
    /**
     * Source of contentId and newProgram, and the path to the shared controller.
     */
    final MvpdAuthHandler handler;

    @Override
    public void onZipReceived(String string) {
        this.handler.controller.setSessionId(string);
        String locationMode = this.handler.controller.playerConfig.getAuthConfig().getLocationMode();
        // Only the fallback branch can give null: "IP" mode yields "", and the cached branch
        // requires non-null user data.
        Object location = "";
        if (locationMode != null && locationMode.equals("IP")) {
            this.handler.controller.setUserData("");
        } else if (this.handler.controller.playerConfig.getAuthConfig().isCachedLocationEnabled() && this.handler.controller.getUserData() != null) {
            location = this.handler.controller.getUserData();
        } else {
            location = this.handler.controller.getLastKnownLocation();
            this.handler.controller.setUserData(location);
        }
        // A null location stops here with a location error, and fetchProgramData is not called.
        if (location == null) {
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.handler.controller.contentType, this.handler.controller.authMediaItem));
            AuthEvents.dispatchError(this.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, cloudpathError);
            return;
        }
        PlaybackAuthController playbackAuthController = this.handler.controller;
        playbackAuthController.fetchProgramData(string, location, this.handler.contentId, playbackAuthController.channelId, this.mvpd, this.handler.newProgram);
    }

    TokenHandler(MvpdAuthHandler mvpdAuthHandler, AuthMVPD authMVPD) {
        this.handler = mvpdAuthHandler;
        this.mvpd = authMVPD;
    }
}
