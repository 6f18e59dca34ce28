/*
 * Extends AuthHandler with a token, loading and error setters, a processing query, and IdmResponse
 * handling with an isSilent variant. Action and scene come through SubjectHolder sources, and the
 * action-enabled flag is both exposed as an ObservableBoolean and settable directly.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import androidx.databinding.ObservableBoolean;

import com.cylara.authentication.dataaccess.model.idm.IdmResponse;
import com.cylara.commonui.mvvm.subject.SubjectHolder;

/**
 * An AuthHandler that also exposes its action and scene sources, the action-enabled flag and the
 * password itself.
 */
public interface GoogleNbcAuthHandler extends AuthHandler {

    void handleIdmResponse(IdmResponse response);

    void handleIdmResponse(IdmResponse idmResponse, boolean isSilent);

    void setToken(String token);

    void setLoading(boolean isLoading);

    void setErrorMessage(String errorMessage);

    boolean isProcessing();

    String getToken();

    SubjectHolder<AuthAction> getAuthActionSource();

    SubjectHolder<AuthScene> getSceneSource();

    ObservableBoolean getActionEnabled();

    void setActionEnabled(boolean actionEnabled);

    String getEmail();

    void setPassword(String password);

    String getPassword();
}
