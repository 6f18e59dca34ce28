/*
 * Finishes the password and Facebook sign-in once submitProfile has linked the account. It first
 * calls onSignUpComplete when the sign-in belongs to a sign-up that has a SignUpCallback, then
 * onSignInSuccess with the fetched profile. The linked user id itself is not passed on.
 */
package com.cylara.authentication.managers;

import com.cylara.authentication.dataaccess.model.UserInfo;

class SignInCompleteCallback implements NBCAuthManager.UserIdCallback {
    final UserProfileCallback profileCallback;
    final UserInfo info;


    SignInCompleteCallback(UserProfileCallback profileCallback,
                           UserInfo info) {
        this.profileCallback = profileCallback;
        this.info = info;
    }

    @Override
    public void onUserId(long userId) {
        SignInTokenCallback tokenCallback = profileCallback.tokenCallback;
        if (tokenCallback.signUpFlow) {
            if (tokenCallback.signUpCallback != null) {
                tokenCallback.signUpCallback.onSignUpComplete();
            }
        }
        if (tokenCallback.callback != null) {
            tokenCallback.callback.onSignInSuccess(info);
        }
    }
}
