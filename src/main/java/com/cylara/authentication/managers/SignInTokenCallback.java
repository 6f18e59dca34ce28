/*
 * Handles the token reply of AuthManager.signIn and starts the profile stage of the sign-in chain.
 * The stages run SignInTokenCallback, then UserProfileCallback, then SignInCompleteCallback; each
 * holds the previous one, so the last can reach the original callbacks. In a sign-up flow with a
 * SignUpCallback, failures go only to onSignUpError; all other failures go to the SignInCallback.
 */
package com.cylara.authentication.managers;

import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.SignInToken;

import auth.manager.AuthManager;

class SignInTokenCallback implements AuthManager.AuthCallback<SignInToken> {
    final NBCAuthManager manager;
    final String email;
    final NBCAuthManager.SignInCallback callback;
    final boolean signUpFlow;
    final NBCAuthManager.SignUpCallback signUpCallback;
    final String fallbackEmail;

    SignInTokenCallback(NBCAuthManager manager, String email,
                        String fallbackEmail,
                        NBCAuthManager.SignInCallback callback,
                        boolean signUpFlow,
                        NBCAuthManager.SignUpCallback signUpCallback) {
        this.manager = manager;
        this.email = email;
        this.fallbackEmail = fallbackEmail;
        this.callback = callback;
        this.signUpFlow = signUpFlow;
        this.signUpCallback = signUpCallback;
    }

    @Override
    public void onSuccess(SignInToken token) {
        if(token != null) {
            // user in, notify mparticle
            MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
            // The attribute is set to 1 on each success, not incremented.
            if(user != null) {
                user.setUserAttribute("Total NBC Authentication Success",1);
            }
            // call getprofile.
            String theEmail = fallbackEmail==null ?
                    email : fallbackEmail;
            String tokenId = token.getTokenId();
            // fallbackEmail takes priority when set. In the Facebook path, email holds the token
            // and fallbackEmail holds the Facebook address, so the address is what later gets
            // stored.
            manager.fetchUserProfile(tokenId, new UserProfileCallback(this,theEmail,tokenId));
        }
        else {
            // A null token counts as a failure with no error details.
            if (signUpFlow) {
                if (signUpCallback != null) {
                    signUpCallback.onSignUpError(null);
                    return;
                }
            }
            if (callback != null) {
                callback.onSignInError(null);
            }
        }
    }

    @Override
    public void onError(AuthError error) {
        if (signUpFlow) {
            if (signUpCallback != null) {
                signUpCallback.onSignUpError(error);
                return;
            }
        }
        if (callback != null) {
            callback.onSignInError(error);
        }
    }
}
