/*
 * Backs the use-credit screen for one video. bindVideo stores the video and callback, shows the
 * cached credit count and then refreshes it from the user profile when the user is logged in. Each
 * button handler records an analytics action and reports through the callback. Link provider
 * requests auth for the video. Watch now, when credits remain, marks the token used and calls
 * onAuthFailed. Cancel and close call onAuthSuccess. bindVideo must run before any handler,
 * because those handlers read the stored video and callback.
 */
package com.cylara.commonui.usecredit.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.crashlytics.android.Crashlytics;
import auth.manager.AuthManager;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.ui.usecredit.view.UseCreditCallback;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.CreditParser;

public class UseCreditViewModel extends BaseDataViewModel {

    private Video video;
    private UseCreditCallback view;
    private String creditsAvailable;

    /**
     * setLoading sets this observable's value and also sends a loading change notification.
     */
    @Bindable
    private ObservableBoolean loading = new ObservableBoolean();

    public UseCreditViewModel(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public String getCreditsAvailable2() {
        return creditsAvailable;
    }

    /**
     * Alias of the credits getter, so more than one binding name can read the same value.
     */
    public String getCreditsAvailableText() {
        return getCreditsAvailable2();
    }

    /** The screen's message line shows the credit count. */
    public String getMessage() {
        return getCreditsAvailable2();
    }

    public void setCreditsAvailable(String credits) {
        creditsAvailable = credits;
        // The notification id is creditsAvailable, not one derived from the getter name
        // getCreditsAvailable2.
        notifyPropertyChanged(BindingVariables.creditsAvailable);
    }

    @Bindable
    public ObservableBoolean getLoading() {
        return loading;
    }

    public void bindVideo(Video video, UseCreditCallback callback) {
        this.video = video;
        this.view = callback;
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        // A missing trial record shows "0" instead of leaving the count null.
        if (authData.getUserTrialInfo() == null) {
            setCreditsAvailable("0");
        } else {
            setCreditsAvailable(authData.getUserTrialInfo().getCreditsAvailable());
        }
        // The cached count shown above may be replaced when the profile request returns.
        requestUserInfo();
    }

    public void setLoading(boolean showLoading) {
        loading.set(showLoading);
        notifyPropertyChanged(BindingVariables.loading);
    }

    public void onWatchNow() {
        trackAction("Watch Now");
        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        UserInfo userInfo = authData.getUserTrialInfo();
        // The count string is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException; a count of 0 or less stops here after the action was tracked.
        if (userInfo == null || Integer.valueOf(userInfo.getCreditsAvailable()) <= 0) {
            return;
        }
        AuthUtils2.updateVideoAnalytics(video);
        // Once the token is marked used, VideoLauncher.shouldUseCredit returns false for later
        // launches.
        authData.setTokenUsed(true);
        view.onAuthFailed();
    }

    /**
     * This method and the three below only delegate to the matching handler.
     */
    public void onWatchClick() {
        onWatchNow();
    }

    public void onLinkClick() {
        onLinkProviderClick();
    }

    public void onCancelClick() {
        onCancel();
    }

    public void onIconClick() {
        onClose();
    }

    public void onLinkProviderClick() {
        trackAction("Link Provider");
        AuthUtils2.updateVideoAnalytics(video);
        view.onAuthRequired(video);
    }

    /**
     * The info button only records the action: this screen has no info/help route to open.
     */
    public void onInfoClick() {
        trackAction("Info");
    }

    public void onCancel() {
        trackAction("Cancel");
        // Cancel and close both report onAuthSuccess to the callback.
        view.onAuthSuccess();
    }

    public void onClose() {
        trackAction("Close");
        view.onAuthSuccess();
    }

    private void trackAction(String actionName) {
        // Reads the stored video, so any tracked action before bindVideo throws
        // NullPointerException.
        MParticleAnalytics.trackClickAction(getApplication(),
                actionName,
                video.getShowTitle(),
                video.getSeasonNumber(),
                video.getBrandDisplayTitle(),
                null);
    }

    private void requestUserInfo() {
        // A fetch happens only for logged-in users; otherwise the cached count stays on screen.
        if (NBCAuthManager.getInstance().isLoggedIn()) {
            NBCAuthManager.getInstance().fetchCurrentUserProfile(new AuthManager.AuthCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    if (result != null) {
                        setCreditsAvailable(result.getCreditsAvailable());
                        // This path parses with CreditParser, unlike onWatchNow; a zero or
                        // negative refreshed count updates the video analytics.
                        if (CreditParser.parseInt(result.getCreditsAvailable()) <= 0) {
                            AuthUtils2.updateVideoAnalytics(video);
                        }
                    }
                }

                @Override
                public void onError(AuthError error) {
                    // Errors are only logged, leaving the previously shown count in place.
                    Log.e("NBCAuthCreditVODViewMod", "UseCreditViewModel. " + "  NBCUniversal Profile user info request error");
                    Crashlytics.log(Log.ERROR, "REQUEST_ERROR", "[UseCreditViewModel] NBCUniversal Profile user info request error" );
                }
            });
        }
    }
}
