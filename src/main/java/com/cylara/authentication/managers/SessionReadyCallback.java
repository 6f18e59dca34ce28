/*
 * Reports logout success once the session is ready, passing the user id the session holds at that
 * moment. Nothing is reported when no SignOutCallback was given.
 */
package com.cylara.authentication.managers;

class SessionReadyCallback implements AuthSession.ReadyCallback {
    final LogoutResultCallback logoutCallback;
    SessionReadyCallback(LogoutResultCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    @Override
    public void onReady() {
        if (logoutCallback.callback != null) {
            logoutCallback.callback.onSuccess(
                    logoutCallback.manager.session.getUserId());
        }
    }
}
