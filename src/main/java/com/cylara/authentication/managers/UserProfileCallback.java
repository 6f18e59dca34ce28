/*
 * Runs the second stage of the sign-in chain once the profile for the new token arrives. It marks
 * the sign-in as started, sets the NBC profile flag, and stores the email and token. It then links
 * the account through submitProfile, with SignInCompleteCallback as the next stage.
 */
package com.cylara.authentication.managers;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.UserInfo;

import auth.manager.AuthManager;

class UserProfileCallback implements AuthManager.AuthCallback<UserInfo> {
    final SignInTokenCallback tokenCallback;
    final String email;
    final String tokenId;
    UserProfileCallback(SignInTokenCallback tokenCallback,
                        String email, String tokenId) {
        this.tokenCallback = tokenCallback;
        this.email = email;
        this.tokenId = tokenId;
    }

    @Override
    public void onSuccess(final UserInfo result) {
        if (tokenCallback.callback != null) {
            tokenCallback.callback.onSignInStarted();
        }
        tokenCallback.manager.getAuthData().refreshNBCProfile(true);
        // Runs after fetchUserProfile has stored the profile's own email, so this overwrites it
        // with the chosen sign-in email. The new token is saved only at this point, after the
        // profile has loaded.
        tokenCallback.manager.storage.setUserEmail(email);
        tokenCallback.manager.storage.setUserToken(tokenId);
        tokenCallback.manager.submitProfile(result.getEmail(), result.getIdmID(),
                new SignInCompleteCallback(this, result));
    }

    @Override
    public void onError(AuthError error) {
        if (tokenCallback.signUpFlow) {
            if (tokenCallback.signUpCallback != null) {
                tokenCallback.signUpCallback.onSignUpError(error);
                return;
            }
        }
        if (tokenCallback.callback != null) {
            tokenCallback.callback.onSignInError(error);
        }
    }
}
