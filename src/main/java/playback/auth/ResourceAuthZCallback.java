/*
 * Handles the result of a resource authorization request for a live program. It carries the
 * program id, channel id and media key so that a success ends in controller.notifyLiveNewProgram.
 * An empty token goes to the error observer only. Otherwise, with a BaseAuthModule validation URL
 * the token is validated by ResourceValidationTask with ResourceAuthCallback; without one,
 * ResourceAuthTask runs with ResourceFinishedCallback. Both tasks run on the AsyncTask thread
 * pool.
 */
package playback.auth;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.AuthEvents.ErrorType;
import app.cloudpath.error.AuthEvents.ObserverType;
import app.cloudpath.error.CloudpathError2;

import playback.auth.task.ResourceAuthTask;
import playback.auth.task.ResourceValidationTask;


class ResourceAuthZCallback implements AuthProvider.ResourceAuthListener {

  final PlaybackAuthController controller;

  final String mvpdId;
  final String resourceId;
  /**
   * programId, channelId and mediaKey are only carried through to notifyLiveNewProgram by the
   * follow-up callbacks.
   */
  final String programId;
  final String channelId;
  final String mediaKey;
  final PlaybackAuthController.AuthListener listener;

  ResourceAuthZCallback(
      PlaybackAuthController controller,
      String mvpdId,
      String resourceId,
      String programId,
      String channelId,
      String mediaKey,
      PlaybackAuthController.AuthListener authListener) {
    this.controller = controller;
    this.mvpdId = mvpdId;
    this.resourceId = resourceId;
    this.programId = programId;
    this.channelId = channelId;
    this.mediaKey = mediaKey;
    this.listener = authListener;
  }

  /**
   * Declared to throw, but every exception inside is caught, logged and sent to
   * listener.onException.
   */
  @Override
  public void onSuccess(String authZToken, String authZRequest) throws Exception {

    try {
      // Treats null, empty and whitespace-only tokens alike; the observer event here carries an
      // empty description, and the listener is not called.
      if (authZToken == null || authZToken.trim().length() == 0) {

        String errorLocation =
            Thread.currentThread().getStackTrace()[2].getClassName()
                + "|"
                + Thread.currentThread().getStackTrace()[2].getLineNumber();
        CloudpathError2 playbackError =
            new CloudpathError2(
                ErrorType.ErrorContextValidateAuthZ,
                "",
                errorLocation,
                "",
                controller.getUserData() != null ? controller.getUserData() : "",
                controller.authMediaItem != null && controller.authMediaItem.getMediaId() != null
                    ? controller.authMediaItem.getMediaId()
                    : "",
                AuthEvents.AuthSource.Unknown);
        AuthEvents.notifyObserver(
            controller.context,
            ObserverType.ErrorObserver,
            ErrorType.ErrorContextValidateAuthZ,
            playbackError);
      } else if (!TextUtils.isEmpty(
          controller.moduleManager.getModule("BaseAuthModule").getConfig().getValidationUrl())) {

        // Validation happens before the live program is announced; a failure ends in
        // listener.onException through ResourceAuthCallback.
        new ResourceValidationTask(
                authZToken,
                controller.moduleManager.getModule("BaseAuthModule").getConfig().getValidationUrl(),
                new ResourceAuthCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

      } else {
        // Without a validation URL, the token and the original request go to ResourceAuthTask;
        // ResourceFinishedCallback handles its result, where null means success.
        new ResourceAuthTask(authZToken, authZRequest, new ResourceFinishedCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      }
    } catch (Exception e) {
      Log.e("AuthModule", String.valueOf(e));
      listener.onException(e);
    }
  }

  @Override
  public void onFailure(String errorCode, String errorDescription) {
    Log.d(
        "zipDebug",
        "onResourceAuthorizationFailure with errorCode: "
            + errorCode
            + " errorDescription: "
            + errorDescription);
    String errorLocation =
        Thread.currentThread().getStackTrace()[2].getClassName()
            + "|"
            + Thread.currentThread().getStackTrace()[2].getLineNumber();
    // Built with a null error type, so CloudpathError2 alone decides the severity checked below.
    CloudpathError2 playbackError =
        new CloudpathError2(
            null,
            errorDescription,
            errorLocation,
            errorCode,
            controller.getUserData() != null ? controller.getUserData() : "",
            controller.authMediaItem != null && controller.authMediaItem.getMediaId() != null
                ? controller.authMediaItem.getMediaId()
                : "",
            AuthEvents.AuthSource.Unknown);
    // Non-fatal failures are reported to the listener as success, the same as for on-demand items.
    if (playbackError.getSeverity() == AuthEvents.AuthSeverity.Fatal) {
      listener.onAuthError(playbackError);
    } else {
      listener.onSuccess();
    }
  }
}
