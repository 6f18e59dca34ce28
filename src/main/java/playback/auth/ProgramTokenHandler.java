/*
 * Continues ProgramAuthHandler's flow once the service zip arrives. The zip becomes the
 * controller's session id, a location is resolved, and fetchProgramMetadata is called with the zip
 * and the request fields held by the owning handler.
 */
package playback.auth;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;

class ProgramTokenHandler
implements AuthProvider.ServiceZipListener {
    /**
     * Provider chosen at authentication; only its id is forwarded.
     */
    final AuthMVPD mvpd;
    final ProgramAuthHandler handler;

    @Override
    public void onZipReceived(String string) {
        // The zip is stored before the location step, so the session id changes even if a location
        // error ends the call.
        this.handler.controller.setSessionId(string);
        String locationMode = this.handler.controller.playerConfig.getAuthConfig().getLocationMode();
        Object location = "";
        // Example: with caching enabled and stored user data "X", location is "X". In "IP" mode it
        // is "" and user data becomes "".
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
        String string3 = this.handler.providerId;
        String string4 = this.mvpd.getMvpdId();
        boolean bl2 = this.handler.strictMode;
        boolean bl3 = this.handler.fetchOnly;
        PlaybackAuthController.AuthorizationCallback callback = this.handler.callback;
        // The zip string itself is passed as the session argument rather than read back from the
        // controller.
        playbackAuthController.fetchProgramMetadata(string, location, string2, string3, string4, bl2, bl3, callback);
    }

    ProgramTokenHandler(ProgramAuthHandler programAuthHandler, AuthMVPD authMVPD) {
        this.handler = programAuthHandler;
        this.mvpd = authMVPD;
    }
}
