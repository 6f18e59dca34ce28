/*
 * Handles the validation result for a live-program authorization token started by
 * ResourceAuthZCallback. A passing check calls controller.notifyLiveNewProgram with the program,
 * channel and media key kept on that callback. A failing check is both reported to the error
 * observer and passed to the listener as an exception.
 */
package playback.auth;

import android.util.Log;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.AuthEvents.ErrorType;
import app.cloudpath.error.AuthEvents.ObserverType;
import app.cloudpath.error.CloudpathError2;

import playback.auth.task.ResourceValidationTask;

class ResourceAuthCallback implements ResourceValidationTask.ValidationCallback {

  final ResourceAuthZCallback authZCallback;

  ResourceAuthCallback(ResourceAuthZCallback authZCallback) {
    this.authZCallback = authZCallback;
  }

  @Override
  public void onFailure(String errorMessage) {
    // A null message produces neither an observer event nor a listener call.
    if (errorMessage != null) {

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

      // The listener receives a plain Exception carrying the same message that was sent to the
      // observer.
      authZCallback.listener.onException(new Exception(errorMessage));
    }
  }

  @Override
  public void onSuccess() {
    try {
      authZCallback.controller.notifyLiveNewProgram(
          authZCallback.mvpdId,
          authZCallback.resourceId,
          authZCallback.programId,
          authZCallback.channelId,
          authZCallback.mediaKey,
          authZCallback.listener);
    } catch (Exception e) {

      // Exceptions from notifyLiveNewProgram are logged and forwarded to the listener rather than
      // thrown back to the validation task.
      Log.e("AuthModule", String.valueOf(e));

      authZCallback.listener.onException(e);
    }
  }
}
