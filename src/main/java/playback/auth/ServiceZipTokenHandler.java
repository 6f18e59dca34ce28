/*
 * Handles the second service-zip attempt made when ResourceTokenHandler got an empty zip. A
 * non-empty result becomes the session id and resumes authorizeMvpd. An empty one ends the flow
 * with a "Service Zip Not Available" error event and no further request.
 */
package playback.auth;

import android.text.TextUtils;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;

class ServiceZipTokenHandler
implements AuthProvider.AuthorizeListener {
    final ResourceTokenHandler tokenHandler;

    @Override
    public void onAuthorized(String string) {
        if (TextUtils.isEmpty(string)) {
            String caller = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            // No error type is set and the source is Unknown; user data and token fall back to ""
            // when absent.
            CloudpathError2 cloudpathError = new CloudpathError2(null, "Service Zip Not Available", caller, "", this.tokenHandler.handler.controller.getUserData() != null ? this.tokenHandler.handler.controller.getUserData() : "", this.tokenHandler.handler.controller.authMediaItem != null && this.tokenHandler.handler.controller.authMediaItem.getUserToken() != null ? this.tokenHandler.handler.controller.authMediaItem.getUserToken() : "", AuthEvents.AuthSource.Unknown);
            // The error-type argument is read back from the error object, so it matches whatever
            // the constructor stored.
            AuthEvents.dispatchError(this.tokenHandler.handler.controller.context, AuthEvents.ObserverType.ErrorObserver, cloudpathError.getErrorType(), cloudpathError);
            return;
        }
        this.tokenHandler.handler.controller.setSessionId(string);
        ResourceAuthHandler resourceAuthHandler = this.tokenHandler.handler;
        resourceAuthHandler.controller.authorizeMvpd(resourceAuthHandler.resourceId, resourceAuthHandler.channelId, this.tokenHandler.mvpd, resourceAuthHandler.resourceType, resourceAuthHandler.listener);
    }

    ServiceZipTokenHandler(ResourceTokenHandler resourceTokenHandler) {
        this.tokenHandler = resourceTokenHandler;
    }
}
