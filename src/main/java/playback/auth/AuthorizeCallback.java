/*
 * Continues playback authorization once the user's authentication status is known. When the user
 * is authenticated, it records the MVPD on the item and obtains a service zip, asking for a
 * session id when none comes back. It stores that value as the controller's session id unless the
 * service zip is disabled, then calls controller.authorizeResource with the context kept in the
 * MediaItemCallback. When the user is not authenticated and the message is one of two known texts,
 * it starts authentication through AuthCompleteListener; any other message goes straight to the
 * listener.
 */
package playback.auth;

import android.text.TextUtils;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.AuthEvents.ErrorType;
import app.cloudpath.error.AuthEvents.ObserverType;
import app.cloudpath.error.CloudpathError2;

import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

class AuthorizeCallback implements AuthProvider.AuthStatusListener {

  /**
   * Resource string built by MediaItemCallback from the title, media id and rating, and passed
   * unchanged to authorizeResource.
   */
  final String authKey;
  final AuthMediaItem item;
  final MediaItemCallback callback;

  AuthorizeCallback(MediaItemCallback callback, AuthMediaItem abecItem, String authResource) {
    this.callback = callback;
    this.item = abecItem;
    this.authKey = authResource;
  }

  @Override
  public void onAuthenticated(final AuthMVPD mvpd) {
    callback.controller.authListener = null;
    item.setMvpd(mvpd);
    callback.controller.authManager.serviceZip(
        serviceZip -> {
          // A null or empty zip triggers a second request that yields a session id.
          if (TextUtils.isEmpty(serviceZip)) {

            callback.controller.authManager.authorizeForserviceZip(
                authSessionId -> {
                  // A missing session id is fatal only when the settings do not mark the service
                  // zip optional; then the observer gets an authentication error and authorization
                  // stops without calling the listener.
                  if (TextUtils.isEmpty(authSessionId)
                      && !callback.controller.playerConfig.getSettings().isServiceZipOptional()) {
                    String errorLocation =
                        Thread.currentThread().getStackTrace()[2].getClassName()
                            + "|"
                            + Thread.currentThread().getStackTrace()[2].getLineNumber();

                    CloudpathError2 playbackError =
                        new CloudpathError2(
                            ErrorType.ErrorAuthentication,
                            "Service Zip Not Available",
                            errorLocation,
                            "",
                            callback.controller.getUserData() != null
                                ? callback.controller.getUserData()
                                : "",
                            "",
                            AuthEvents.AuthSource.Unknown);

                    AuthEvents.notifyObserver(
                        callback.controller.context,
                        ObserverType.ErrorObserver,
                        ErrorType.ErrorAuthentication,
                        playbackError);
                    return;
                  }
                  String errorLocation =
                      Thread.currentThread().getStackTrace()[2].getClassName()
                          + "|"
                          + Thread.currentThread().getStackTrace()[2].getLineNumber();

                  // This warning object is built on every path past the check above, but it is
                  // sent only when the session id is empty, which here means the zip is optional.
                  CloudpathError2 playbackError =
                      new CloudpathError2(
                          ErrorType.ErrorHomeZipWarning,
                          "",
                          errorLocation,
                          "",
                          callback.controller.getUserData() != null
                              ? callback.controller.getUserData()
                              : "",
                          "",
                          AuthEvents.getAuthSource(
                              callback.mvpdId, callback.controller.authMediaItem));

                  if (TextUtils.isEmpty(authSessionId)) {
                    AuthEvents.notifyObserver(
                        callback.controller.context,
                        ObserverType.ErrorObserver,
                        ErrorType.ErrorHomeZipWarning,
                        playbackError);
                  }

                  // The id is reset to empty first, so when the service zip is disabled the
                  // controller ends with an empty id rather than a value from an earlier call.
                  callback.controller.setSessionId("");
                  if (!callback.controller.playerConfig.getSettings().isServiceZipDisabled()) {
                    callback.controller.setSessionId(authSessionId);
                  }
                  callback.controller.authorizeResource(
                      callback.mvpdId,
                      mvpd,
                      authKey,
                      callback.resourceId,
                      item,
                      callback.listener);
                });
          } else {
            // On this path the id is not reset, so with the service zip disabled the controller
            // keeps whatever session id it already held.
            if (!callback.controller.playerConfig.getSettings().isServiceZipDisabled()) {
              callback.controller.setSessionId(serviceZip);
            }
            callback.controller.authorizeResource(
                callback.mvpdId, mvpd, authKey, callback.resourceId, item, callback.listener);
          }
        });
  }

  @Override
  public void onNotAuthenticated(String errorMessage) {
    // Matched case-insensitively, so "not found" also qualifies; errorMessage must be non-null
    // because the method is called on it.
    if (errorMessage.equalsIgnoreCase("User Not Authenticated Error")
        || errorMessage.equalsIgnoreCase("Not Found")) {
      // Sets authCompleted before the new authentication request starts.
      callback.controller.authCompleted = true;
      callback.controller.authManager.getAuthentication(new AuthCompleteListener(this));
    } else {
      callback.listener.onNotAuthenticated(errorMessage);
    }
  }
}
