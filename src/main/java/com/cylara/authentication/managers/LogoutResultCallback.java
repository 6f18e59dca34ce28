/*
 * Receives the logout result for NBCAuthManager.signOut. On success it waits for the session to be
 * ready before SessionReadyCallback reports the user id; errors go straight to onFailure. A null
 * callback silences both outcomes.
 */
package com.cylara.authentication.managers;

import com.cylara.authentication.dataaccess.model.AuthError;

import auth.manager.AuthManager;

class LogoutResultCallback implements AuthManager.AuthCallback<Boolean> {
    final NBCAuthManager manager;
    final NBCAuthManager.SignOutCallback callback;

    LogoutResultCallback(NBCAuthManager manager,
                         NBCAuthManager.SignOutCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean result) {
        manager.session.addSessionListener(new SessionReadyCallback(this));
    }

    @Override
    public void onError(AuthError error) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
