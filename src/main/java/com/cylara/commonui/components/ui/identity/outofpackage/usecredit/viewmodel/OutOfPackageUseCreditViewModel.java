package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.base.BaseComponent;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;

/**
 * The out-of-package screen offering to spend one of the user's credits on the video. Watch Now
 * spends a credit only when one is left; the screen's result says what happened (1499 credit
 * used, 1501 closed without one).
 */
public class OutOfPackageUseCreditViewModel extends BaseViewModel<Navigator, Interactor, BaseComponent> {

    private OutOfPackageData data;
    private final MutableLiveData<String> creditsLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> resultLiveData = new MutableLiveData<>();

    public OutOfPackageUseCreditViewModel() {
        super(null, null, null);
    }

    public void setData(OutOfPackageData data) {
        this.data = data;
        if (data != null && data.getVideo() != null) {
            // The message is the show title. It stays unset when the data or its video is missing.
            messageLiveData.setValue(data.getVideo().getShowTitle());
        }
    }

    @Override
    public void onInitialize() {
        // The count is read on each initialize and not refreshed while the screen stays open.
        creditsLiveData.setValue(getCreditsAvailable());
    }

    @Override
    protected void onRetry() {
        // Retry only rereads the credit count.
        onInitialize();
    }

    private String getCreditsAvailable() {
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        UserInfo userInfo = authData != null ? authData.getUserTrialInfo() : null;
        // Missing auth data, trial info or count all show as "0".
        return userInfo == null || userInfo.getCreditsAvailable() == null ? "0" : userInfo.getCreditsAvailable();
    }

    public OutOfPackageData getPackageData() {
        return data;
    }

    public LiveData<String> getCreditsLiveData() {
        return creditsLiveData;
    }

    public LiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    /**
     * Result code for the screen to finish with, once decided.
     */
    public LiveData<Integer> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Spends a credit when one is left; with none left nothing happens.
     */
    public void onWatchNowClicked() {
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        UserInfo userInfo = authData != null ? authData.getUserTrialInfo() : null;
        // A missing piece, or a count of 0 or less, leaves the screen open with no result posted.
        if (userInfo == null || userInfo.getCreditsAvailable() == null
                || Integer.parseInt(userInfo.getCreditsAvailable()) <= 0) {
            return;
        }
        // The token is marked used before the result is posted, because posting the result
        // finishes the screen.
        authData.setTokenUsed(true);
        resultLiveData.setValue(1499);
    }

    /**
     * Closes without spending a credit.
     */
    public void resetState() {
        resultLiveData.setValue(1501);
    }
}
