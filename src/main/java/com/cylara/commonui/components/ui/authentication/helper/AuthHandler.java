/*
 * Contract for a handler that shows auth scenes, receives sign-up callbacks from NBCAuthManager,
 * and publishes auth actions, scene changes, loading state, errors and the token as LiveData.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.mvvm.subject.SubjectHolder;

public interface AuthHandler extends NBCAuthManager.SignUpCallback {
    void showScene(AuthScene authScene);

    SubjectHolder<AuthAction> getAuthActionEvents();

    void setLoading(boolean b);

    ObservableBoolean getLoadingState();

    /**
     * Alias for getLoadingState, so both names return one observable.
     */
    default ObservableBoolean getLoading() {
        return getLoadingState();
    }

    void showErrorMessage(String error);

    SubjectHolder<AuthScene> getAuthSceneEvents();

    MutableLiveData<String> getTokenLiveData();
}
