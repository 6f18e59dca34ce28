/*
 * Handles the live-channel entitlement reply after ResourceAuthHandler finds the user
 * unauthenticated. Missing metadata gives a metadata error. Authenticated metadata, or a disabled
 * kill switch, dispatches kill-switch-off. It then either passes the reason to the listener or,
 * for two known reasons, marks authCompleted and restarts provider authentication through
 * AuthCompleteReceiver. Otherwise kill-switch-on is dispatched and a location is resolved; on
 * success the entitlement is applied as "free" and the listener's onSuccess is called.
 */
package playback.auth;

import app.auth.cloudpath.CloudPathProgramMetadata2;
import app.auth.cloudpath.CloudPathUserEntitlement2;
import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

class ResourceMetadataHandler
implements PlaybackAuthController.AuthorizationCallback {
    /**
     * Reason from the failed authentication. It must be non-null, because equalsIgnoreCase is
     * called on it.
     */
    final String reason;
    final ResourceAuthHandler handler;

    @Override
    public void onEntitlementReceived(CloudPathUserEntitlement2 cloudPathUserEntitlement, CloudPathProgramMetadata2 cloudPathProgramMetadata) {
        if (cloudPathProgramMetadata == null) {
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorMetaDataNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.handler.resourceType, this.handler.controller.authMediaItem));
            AuthEvents.dispatchError(this.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorMetaDataNotAvailable, cloudpathError);
            return;
        }
        if (cloudPathProgramMetadata.getAuthenticated() || !this.handler.controller.playerConfig.getAuthConfig().isKillSwitchEnabled()) {
            AuthEvents.dispatchState(this.handler.controller.context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOff, null);
            // Matching ignores case: "not found" or "NOT FOUND" takes the re-authentication path,
            // while any other text goes to onNotAuthenticated.
            if (!this.reason.equalsIgnoreCase("User Not Authenticated Error") && !this.reason.equalsIgnoreCase("Not Found")) {
                this.handler.listener.onNotAuthenticated(this.reason);
                return;
            }
            // authCompleted is set before the provider lookup, whose results AuthCompleteReceiver
            // forwards to the same listener.
            this.handler.controller.authCompleted = true;
            this.handler.controller.authManager.getAuthentication(new AuthCompleteReceiver(this));
            return;
        }
        // Kill-switch-on is dispatched before the location step, so it is sent even when a
        // location error follows.
        AuthEvents.dispatchState(this.handler.controller.context, AuthEvents.ObserverType.AuthStateObserver, AuthEvents.AuthState.AuthKillSwitchOn, null);
        String locationMode = this.handler.controller.playerConfig.getAuthConfig().getLocationMode();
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
            CloudpathError2 cloudpathError = new CloudpathError2(AuthEvents.ErrorType.ErrorLocationNotAvailable, "", caller, "", "", "", AuthEvents.getAuthSource(this.handler.resourceType, this.handler.controller.authMediaItem));
            AuthEvents.dispatchError(this.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, AuthEvents.ErrorType.ErrorLocationNotAvailable, cloudpathError);
            return;
        }
        PlaybackAuthController playbackAuthController = this.handler.controller;
        // The session id becomes the postal code before applyAuthResult runs, and onSuccess is
        // called only after both.
        playbackAuthController.setSessionId(playbackAuthController.getPostalCode());
        this.handler.controller.applyAuthResult(cloudPathUserEntitlement, cloudPathProgramMetadata, "free");
        this.handler.listener.onSuccess();
    }

    ResourceMetadataHandler(ResourceAuthHandler resourceAuthHandler, String string) {
        this.handler = resourceAuthHandler;
        this.reason = string;
    }
}
