/*
 * Declares sign-in with Facebook, Google or Apple tokens, each returning an Observable of
 * IdmResponse. Every provider has a short overload and one with an extra flag. The Google calls
 * also take a password.
 */
package com.cylara.commonui.components.ui.authentication.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.authentication.dataaccess.model.idm.IdmResponse;

import io.reactivex.Observable;

/**
 * Account sign-in with a social provider's token: each call answers the account service's response.
 */
public interface AuthInteractor extends Interactor {
    Observable<IdmResponse> facebookAuth(String token);

    Observable<IdmResponse> facebookAuth(String token, boolean processing);

    Observable<IdmResponse> googleAuth(String token, String password);

    Observable<IdmResponse> googleAuth(String token, String password, boolean processing);

    Observable<IdmResponse> appleAuth(String token);

    Observable<IdmResponse> appleAuth(String token, boolean loggedIn);
}
