/*
 * Handles token validation for on-demand authorization. A pass calls controller.notifySuccess with
 * the AuthZCallback's context, while a failure with a message, or any exception from
 * notifySuccess, goes to listener.onException; a null failure message is ignored.
 */
package playback.auth;

import playback.auth.task.ResourceValidationTask;

class RetryOnSuccessCallback implements ResourceValidationTask.ValidationCallback {

  final AuthZCallback authZCallback;

  RetryOnSuccessCallback(AuthZCallback authZCallback) {
    this.authZCallback = authZCallback;
  }

  @Override
  public void onFailure(String errorMessage) {
    if (errorMessage != null) {
      authZCallback.listener.onException(new Exception(errorMessage));
    }
  }

  @Override
  public void onSuccess() {
    try {
      authZCallback.controller.notifySuccess(
          authZCallback.mvpdId,
          authZCallback.resourceId,
          authZCallback.item,
          authZCallback.mvpd,
          authZCallback.listener);
    } catch (Exception e) {
      authZCallback.listener.onException(e);
    }
  }
}
