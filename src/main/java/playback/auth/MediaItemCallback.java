/*
 * Receives a loaded media item and decides how its playback is authorized. Items missing metadata
 * are reported to the error observer and go no further. Free items succeed at once through the
 * controller's authListener. Any other item gets a resource string from buildRssFeed and an
 * authentication status check, whose result AuthorizeCallback handles.
 */
package playback.auth;

import com.cylara.playback_auth.model.AuthMediaItem;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.AuthEvents.ErrorType;
import app.cloudpath.error.AuthEvents.ObserverType;
import app.cloudpath.error.CloudpathError2;

import playback.auth.media.MediaItemLoader;

class MediaItemCallback implements MediaItemLoader.MediaItemListener {

  final PlaybackAuthController controller;
  final PlaybackAuthController.AuthListener listener;
  final String mvpdId;
  final String resourceId;

  MediaItemCallback(
      PlaybackAuthController controller,
      String mvpdId,
      String resourceId,
      PlaybackAuthController.AuthListener listener) {
    this.controller = controller;
    this.mvpdId = mvpdId;
    this.resourceId = resourceId;
    this.listener = listener;
  }

  @Override
  public void onMediaItemLoaded(AuthMediaItem abecItem) throws Exception {
    // Stored on the controller before any branch, so the error builders in the other callbacks can
    // read its media id.
    controller.authMediaItem = abecItem;
    if (abecItem.isMetadataMissing()) {
      String errorLocation =
          Thread.currentThread().getStackTrace()[2].getClassName()
              + "|"
              + Thread.currentThread().getStackTrace()[2].getLineNumber();
      CloudpathError2 playbackError =
          new CloudpathError2(
              ErrorType.ErrorMetaDataNotAvailable,
              "",
              errorLocation,
              "",
              "",
              "",
              AuthEvents.getAuthSource(mvpdId, controller.authMediaItem));
      AuthEvents.notifyObserver(
          controller.context,
          ObserverType.ErrorObserver,
          ErrorType.ErrorMetaDataNotAvailable,
          playbackError);
    } else {

      // Only a true override is copied; a false flag leaves the item's own setting as loaded.
      if (controller.overrideSettings) {
        controller.authMediaItem.setOverrideSettings(controller.overrideSettings);
      }

      controller.authMediaItem.setVideoInitiate(controller.videoInitiate);
      controller.authMediaItem.setVideoScreen(controller.videoScreen);

      // Exact, case-sensitive match on "free"; this path calls controller.authListener, not the
      // listener held by this callback.
      if (abecItem.getEntitlement().equals("free")) {
        controller.authListener.onSuccess();
      } else {
        String rssFeed =
            controller.buildRssFeed(abecItem.getTitle(), abecItem.getMediaId(), abecItem.getRating());
        controller.authManager.checkAuthenticationStatus(
            new AuthorizeCallback(this, abecItem, rssFeed));
      }
    }
  }
}
