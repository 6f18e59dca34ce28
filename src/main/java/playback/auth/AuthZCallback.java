/*
 * Handles the result of a resource authorization request for an on-demand item and moves it to its
 * next step. An empty token is reported to the error observer. Otherwise the token is either
 * checked against the BaseAuthModule validation URL through ResourceValidationTask with
 * RetryOnSuccessCallback, or, when no URL is configured, handed to ResourceAuthTask with
 * FinishedCallback. Both tasks run on the AsyncTask thread pool, so the later steps happen off the
 * calling thread. The fields keep the request's context so those callbacks can finish the flow.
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

import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

class AuthZCallback implements AuthProvider.ResourceAuthListener {

  /**
   * Receives the final outcome; the follow-up callbacks read this and the other fields directly.
   */
  final PlaybackAuthController.AuthListener listener;

  final AuthMediaItem item;

  final AuthMVPD mvpd;

  final String mvpdId;

  final String resourceId;

  final PlaybackAuthController controller;

  AuthZCallback(
      PlaybackAuthController controller,
      String mvpdId,
      String resourceId,
      AuthMediaItem item,
      AuthMVPD mvpd,
      PlaybackAuthController.AuthListener listener) {
    this.controller = controller;
    this.mvpdId = mvpdId;
    this.resourceId = resourceId;
    this.item = item;
    this.mvpd = mvpd;
    this.listener = listener;
  }

  @Override
  public void onSuccess(String authZToken, String authZRequest) {
    try {
      // Null, empty and whitespace-only tokens all count as missing; in that case only the
      // observer hears of it and the listener gets no call.
      if (authZToken == null || authZToken.trim().length() == 0) {
        // The location is a "ClassName|line" string read from one frame of the current stack.
        String errorLocation =
            Thread.currentThread().getStackTrace()[2].getClassName()
                + "|"
                + Thread.currentThread().getStackTrace()[2].getLineNumber();
        CloudpathError2 playbackError =
            new CloudpathError2(
                ErrorType.ErrorContextValidateAuthZ,
                "Empty AuthZ Media Token",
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

        // With a validation URL configured, the token is validated first, and a passing check
        // leads to controller.notifySuccess through RetryOnSuccessCallback.
        new ResourceValidationTask(
                authZToken,
                controller.moduleManager.getModule("BaseAuthModule").getConfig().getValidationUrl(),
                new RetryOnSuccessCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

      } else {
        new ResourceAuthTask(authZToken, authZRequest, new FinishedCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
      }
    } catch (Exception e) {
      // Exceptions thrown while starting the tasks are logged and passed to the listener; failures
      // inside the tasks surface through their callbacks instead.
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
    // The error type is left null, so CloudpathError2 alone decides whether this failure is fatal.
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
    // Only a Fatal severity reaches onAuthError; any other failure is reported to the listener as
    // success.
    if (playbackError.getSeverity() == AuthEvents.AuthSeverity.Fatal) {
      listener.onAuthError(playbackError);
    } else {
      listener.onSuccess();
    }
  }
}
