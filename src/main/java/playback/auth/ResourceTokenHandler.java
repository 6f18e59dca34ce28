/*
 * Receives the service zip for ResourceAuthHandler. An empty zip triggers a second zip request
 * answered by ServiceZipTokenHandler. A non-empty zip becomes the session id before authorizeMvpd
 * runs with the owning handler's fields.
 */
package playback.auth;

import android.text.TextUtils;

import com.cylara.playback_auth.model.AuthMVPD;

class ResourceTokenHandler
implements AuthProvider.ServiceZipListener {
    final AuthMVPD mvpd;
    final ResourceAuthHandler handler;

    @Override
    public void onZipReceived(String string) {
        // TextUtils.isEmpty treats both null and "" as empty; in that case the session id is left
        // untouched.
        if (TextUtils.isEmpty(string)) {
            this.handler.controller.authManager.authorizeForserviceZip(new ServiceZipTokenHandler(this));
            return;
        }
        this.handler.controller.setSessionId(string);
        ResourceAuthHandler resourceAuthHandler = this.handler;
        PlaybackAuthController playbackAuthController = resourceAuthHandler.controller;
        String string1 = resourceAuthHandler.resourceId;
        String string2 = resourceAuthHandler.channelId;
        AuthMVPD authMVPD = this.mvpd;
        String string3 = resourceAuthHandler.resourceType;
        PlaybackAuthController.AuthListener listener = resourceAuthHandler.listener;
        playbackAuthController.authorizeMvpd(string1, string2, authMVPD, string3, listener);
    }

    ResourceTokenHandler(ResourceAuthHandler resourceAuthHandler, AuthMVPD authMVPD) {
        this.handler = resourceAuthHandler;
        this.mvpd = authMVPD;
    }
}
