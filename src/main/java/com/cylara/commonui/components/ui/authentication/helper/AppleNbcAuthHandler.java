/*
 * Contract for a handler that takes IDM responses and a token, exposes loading, popup and login
 * state, and publishes auth actions and scene changes through subject holders.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.dataaccess.model.idm.IdmResponse;
import com.cylara.commonui.mvvm.subject.SubjectHolder;

public interface AppleNbcAuthHandler {

    void handleIdmResponse(IdmResponse idmResponse);

    void handleIdmResponseWithFlag(IdmResponse idmResponse, boolean isSignInFlow);

    void setToken(String token);

    void setLoading(boolean b);

    boolean isLoggedIn();

    SubjectHolder<AuthAction> getAuthActionEvents();

    void showErrorMessage(String error);

    void setShowPopup(boolean show);

    ObservableBoolean getLoadingState();

    /**
     * Alias that returns the very observable from getLoadingState, so bindings using either name
     * watch one flag.
     */
    default ObservableBoolean getLoading() {
        return getLoadingState();
    }

    String getEmail();

    SubjectHolder<AuthScene> getAuthSceneEvents();

    String getToken();
}
