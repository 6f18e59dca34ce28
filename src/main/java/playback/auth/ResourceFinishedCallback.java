/*
 * Handles the outcome of ResourceAuthTask for a live program. A null error message means success
 * and leads to controller.notifyLiveNewProgram with the context kept on the ResourceAuthZCallback.
 * Any non-null message is reported to the error observer as an AuthZ validation error.
 */
package playback.auth;

import playback.auth.task.ResourceAuthTask;
import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.AuthEvents.ErrorType;
import app.cloudpath.error.AuthEvents.ObserverType;
import app.cloudpath.error.CloudpathError2;

class ResourceFinishedCallback implements ResourceAuthTask.ResourceAuthCallback {

  /**
   * Source of the controller, the listener and the live-program ids used on both paths.
   */
  final ResourceAuthZCallback authZCallback;

  ResourceFinishedCallback(ResourceAuthZCallback authZCallback) {
    this.authZCallback = authZCallback;
  }

  @Override
  public void onFinished(String errorMessage) throws Exception {
    if (errorMessage == null) {
      authZCallback.controller.notifyLiveNewProgram(
          authZCallback.mvpdId,
          authZCallback.resourceId,
          authZCallback.programId,
          authZCallback.channelId,
          authZCallback.mediaKey,
          authZCallback.listener);
    } else {
      // On failure only the observer is told; the listener receives no call from this callback.
      String errorLocation =
          Thread.currentThread().getStackTrace()[2].getClassName()
              + "|"
              + Thread.currentThread().getStackTrace()[2].getLineNumber();
      CloudpathError2 playbackError =
          new CloudpathError2(
              ErrorType.ErrorContextValidateAuthZ,
              errorMessage,
              errorLocation,
              "",
              authZCallback.controller.getUserData() != null
                  ? authZCallback.controller.getUserData()
                  : "",
              authZCallback.controller.authMediaItem != null
                      && authZCallback.controller.authMediaItem.getMediaId() != null
                  ? authZCallback.controller.authMediaItem.getMediaId()
                  : "",
              AuthEvents.AuthSource.Unknown);
      AuthEvents.notifyObserver(
          authZCallback.controller.context,
          ObserverType.ErrorObserver,
          ErrorType.ErrorContextValidateAuthZ,
          playbackError);
    }
  }
}
