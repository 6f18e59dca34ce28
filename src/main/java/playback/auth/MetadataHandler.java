/*
 * Handles the live-channel entitlement reply requested when MvpdAuthHandler learns the user is not
 * authenticated. Missing metadata ends in a metadata error. Metadata that is authenticated, or a
 * disabled kill switch, ends in a user-not-authenticated error plus a kill-switch-off state.
 * Otherwise it announces the program and resolves a location; on success it rewrites the shared
 * controller's session id, program id and media item, then dispatches kill-switch-on. Every
 * outcome leaves through AuthEvents dispatches on the controller's context rather than a return
 * value.
 */
package playback.auth;

import app.auth.cloudpath.CloudPathProgramMetadata2;
import app.auth.cloudpath.CloudPathUserEntitlement2;
import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMediaItem;

import java.util.HashMap;

class MetadataHandler
implements PlaybackAuthController.AuthorizationCallback {
    /**
     * Reason text from the failed authentication, handed unchanged to the controller's
     * authListener when the kill-switch-off path runs.
     */
    final String reason;
    /**
     * Gives access to the shared controller and to the newProgram flag that picks the NewProgram
     * payload.
     */
    final MvpdAuthHandler handler;

    @Override
    public void onEntitlementReceived(CloudPathUserEntitlement2 cloudPathUserEntitlement, CloudPathProgramMetadata2 cloudPathProgramMetadata) {
        if (cloudPathProgramMetadata == null) {
            // Element 2 of the stack trace skips getStackTrace and this method, so the tag names
            // the invoking class and line as "Class|line".
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorMetaDataNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.handler.controller.contentType, this.handler.controller.authMediaItem));
            AuthEvents.dispatchError(this.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetaDataNotAvailable, cloudpathError);
            return;
        }
        boolean bl = cloudPathProgramMetadata.getAuthenticated();
        // This path runs when the metadata reports authenticated or the kill switch is disabled.
        // Only unauthenticated metadata with the switch enabled goes on to build a media item.
        if (bl || !this.handler.controller.playerConfig.getAuthConfig().isKillSwitchEnabled()) {
            if (this.handler.controller.authListener != null) {
                this.handler.controller.authListener.onNotAuthenticated(this.reason);
            }
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            AuthEvents.ErrorType errorType = AuthEvents.ErrorType.ErrorUserNotAuthenticated;
            Object userData = this.handler.controller.getUserData() != null ? this.handler.controller.getUserData() : "";
            String userToken = "";
            if (this.handler.controller.authMediaItem != null && this.handler.controller.authMediaItem.getUserToken() != null) {
                userToken = this.handler.controller.authMediaItem.getUserToken();
            }
            CloudpathError2 cloudpathError = new CloudpathError2(errorType, "", caller, "", userData, userToken, AuthEvents.getAuthSource(this.handler.controller.contentType, this.handler.controller.authMediaItem));
            AuthEvents.dispatchError(this.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorUserNotAuthenticated, cloudpathError);
            AuthEvents.dispatchState(this.handler.controller.context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOff, null);
            return;
        }
        String locationMode = this.handler.controller.playerConfig.getAuthConfig().getLocationMode();
        HashMap<String, Object> programData = new HashMap<>();
        programData.put("cloudpathProgramMetadata", cloudPathProgramMetadata);
        programData.put("cloudpathUserEntitlement", cloudPathUserEntitlement);
        // A new program sends the full metadata and entitlement map; otherwise observers get only
        // {"id": eventId}. This is sent before the location check, so it goes out even when a
        // location error follows.
        if (this.handler.newProgram) {
            AuthEvents.dispatchState(this.handler.controller.context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, programData);
        } else {
            HashMap<String, Object> programId = new HashMap<>();
            programId.put("id", cloudPathProgramMetadata.getEventId());
            AuthEvents.dispatchState(this.handler.controller.context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.NewProgram, programId);
        }
        // In "IP" mode user data is cleared and location stays "", which is not null, so the check
        // below passes. With caching enabled and stored user data, that data is reused. Otherwise
        // the last known location is fetched and stored, even when it is null.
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
        // The session id is replaced with the postal code before the media item is rebuilt from
        // the metadata.
        playbackAuthController.setSessionId(playbackAuthController.getPostalCode());
        playbackAuthController.programId = cloudPathProgramMetadata.getEventId();
        // Rating and user token come from the controller's fields, not the metadata, and the tier
        // is fixed at "free".
        playbackAuthController.authMediaItem = new AuthMediaItem(playbackAuthController.programId, cloudPathProgramMetadata.getTitle(), playbackAuthController.rating, null, cloudPathProgramMetadata.getSsaiAdId(), "free", true, "");
        playbackAuthController.authMediaItem.setUserToken(playbackAuthController.userToken);
        playbackAuthController.authMediaItem.setGenres(cloudPathProgramMetadata.getGenres());
        playbackAuthController.authMediaItem.setEpisodeTitle(cloudPathProgramMetadata.getEpisodeTitle());
        // The override setting is copied only when true, so false leaves the new item's default.
        if (playbackAuthController.overrideSettings) {
            playbackAuthController.authMediaItem.setOverrideSettings(playbackAuthController.overrideSettings);
        }
        AuthEvents.dispatchState(playbackAuthController.context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOn, null);
    }

    MetadataHandler(MvpdAuthHandler mvpdAuthHandler, String string) {
        this.handler = mvpdAuthHandler;
        this.reason = string;
    }
}
