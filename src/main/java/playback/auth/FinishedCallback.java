/*
 * Reports a finished resource authorization task to the listener held by an AuthZCallback, sending
 * success through its controller or an exception otherwise.
 */
package playback.auth;

import playback.auth.task.ResourceAuthTask;

class FinishedCallback implements ResourceAuthTask.ResourceAuthCallback {

  final AuthZCallback authZCallback;

  FinishedCallback(AuthZCallback authZCallback) {
    this.authZCallback = authZCallback;
  }

  @Override
  public void onFinished(String errorMessage) throws Exception {

    // Only a null message means success; any non-null message, even an empty one, is treated as a
    // failure.
    if (errorMessage == null) {
      authZCallback.controller.notifySuccess(
          authZCallback.mvpdId,
          authZCallback.resourceId,
          authZCallback.item,
          authZCallback.mvpd,
          authZCallback.listener);
    } else {
      authZCallback.listener.onException(new Exception(errorMessage));
    }
  }
}
