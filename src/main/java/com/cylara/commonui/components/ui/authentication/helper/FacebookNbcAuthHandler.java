/*
 * Extends AuthHandler with a token, loading and error setters, a processing flag, and IdmResponse
 * handling, with a variant taking a chain flag.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import com.cylara.authentication.dataaccess.model.idm.IdmResponse;

public interface FacebookNbcAuthHandler extends AuthHandler {
    void setToken(String token);

    void setLoading2(boolean isLoading);

    void setErrorMessage(String error);

    void handleIdmResponse(IdmResponse response);

    void handleIdmResponse(IdmResponse response, boolean chainRequested);

    boolean isProcessing();

    void setProcessing(boolean processing);

    String getToken();

    String getEmail();
}
