/*
 * Runs the activation-code screen. It gets a code to display from the NBC profile service, falls
 * back to the provider's clientless service when that request fails, and polls both services for
 * sign-in. Results arrive as event bus messages on the two subscribed handlers once the activity
 * registers this object: an AuthResult reports provider linking, and an ApiErrorInfo of type
 * AUTHENTICATION or CONVERSION reports profile sign-in or conversion. A countdown timer renews the
 * code after the session timeout. On success it sets result code 20 on the view and closes it, and
 * setData must run before any callback reaches the view.
 */
package com.cylara.nbctvapp.ui.regcode.viewmodel;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import app.network.error.ApiErrorInfo;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.squareup.otto.Subscribe;

import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.PlaybackDeviceManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.analytics.AuthUtils;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.timer.DelayedTask;
import com.cylara.logic.managers.timer.DelayedTaskManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.util.AuthFlowUtils;
import com.cylara.logic.util.DeviceType;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeView;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

import io.branch.referral.Branch;

public class RegCodeViewModel extends BaseDataViewModel {

    private static final String NBC_FIRST = "NBC First";
    private static final String REG_CODE_TIMER_ID = "reg_code_timer";
    private static final String REG_CODE_SUCCESS_TIMER_ID = "reg_code_success_timer";
    private String regCode;
    private String registrationUrl;
    private String comingFrom;
    private Video video;
    private DelayedTaskManager timer;
    private RegCodeView regCodeView;
    private boolean finishedLoading = false;
    /**
     * True until continueAuthenticationForNBC first runs; while it is true, canExit allows closing
     * only if a user is already signed in to either service.
     */
    private boolean initialLoad = true;
    public final ObservableField<String> activationPageText = new ObservableField<>("");
    public final ObservableField<String> headerText = new ObservableField<>("");
    /**
     * Set when the screen closes with the other service still unsigned, so the delayed cleanup in
     * onDestroy leaves that service's polling running.
     */
    private boolean keepPollingNBC = false;
    private boolean keepPollingMVPD = false;
    /**
     * Created on the constructing thread's looper, which runs the delayed polling cleanup after
     * the screen is gone.
     */
    private Handler userClosedHandler = new Handler();

    public RegCodeViewModel(@NonNull Application application) {
        super(application);
    }

    @Bindable
    public String getRegCode() {
        return regCode;
    }

    @Bindable
    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public void onResume() {
        // The header is recomputed and a fresh code requested on every resume, so coming back to
        // the screen restarts authentication.
        headerText.set(getHeaderText());
        startAuthentication();
    }

    /**
     * On pause, be sure to stop the polling.
     */
    public void onPause() {
        stopCountdownTimer();
        // Only NBC polling is stopped here, and only for a signed-in profile; provider polling
        // keeps running across the pause.
        if (NBCAuthManager.getInstance().isLoggedIn()) {
            NBCAuthManager.getInstance().stopPolling();
        }

    }

    private String getHeaderText() {
        Resources resources = getApplication().getResources();
        // Checks run in order, so a signed-in profile without trial credits gets the no-credit
        // header whatever the entry flow; for example, comingFrom "mvpdFirst" still gets that
        // header for such a user.
        if (NBCAuthManager.getInstance().isLoggedIn() && !VideoAccessUtils.hasTrialCredits()) {
            return resources.getString(R.string.sign_in_header_no_credit);
        } else if (("nbcFirst").equals(comingFrom) || ("videoAuthentication").equals(comingFrom)) {
            return resources.getString(R.string.sign_in_header_nbc_profile);
        } else if (("mvpdFirst").equals(comingFrom)) {
            return resources.getString(R.string.sign_in_header_mvpd);
        } else {
            return resources.getString(R.string.sign_in_header);
        }
    }

    /**
     * After a delay, stops the NBC and MVPD polling that is no longer needed.
     */
    public void onDestroy() {
        // The delay is the configured max retry count in seconds; for example, 5 retries gives
        // 5000 ms, after which each service's polling stops unless its keep flag was set.
        userClosedHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!keepPollingNBC) {
                    NBCAuthManager.getInstance().stopPolling();
                }
                if (!keepPollingMVPD) {
                    CloudPathManager.getInstance().getAuthManager().stopPolling();
                }
            }
        }, AppConfig.getInstance().getMaxRetries() * 1000);

    }

    /**
     * Sets the internal states of this viewModel.
     *
     * @param regCodeView The view which is going to receive the various events from the viewModel.
     * @param comingFrom  The flow the screen was opened from.
     */
    public void setData(RegCodeView regCodeView, String comingFrom) {
        this.regCodeView = regCodeView;
        this.comingFrom = comingFrom;
    }

    private void initUI(String regCode) {
        setIsFinishedLoading(true);
        setRegCode(regCode);
        setRegistrationUrl();
    }

    private void beginCountdownTimer() {
        // Releasing any running countdown first keeps a single task under this id.
        stopCountdownTimer();
        if (timer == null) {
            timer = new DelayedTaskManager();
        }

        // Converts the configured session timeout to milliseconds, so 600 seconds gives 600000. On
        // expiry both polls stop, a new code is requested if the CloudPath wrapper is ready, and
        // the task starts counting down again.
        int timerSecondsCountdown = AppConfig.getInstance().getSessionTimeoutSeconds() * 1000;
        timer.schedule(REG_CODE_TIMER_ID, timerSecondsCountdown, new DelayedTaskManager.Callback() {
            @Override
            public void onExpired(DelayedTask delayedTask) {
                CloudPathManager.getInstance().getAuthManager().stopPolling();
                NBCAuthManager.getInstance().stopPolling();
                if (CloudPathManager.getInstance().isReady()) {
                    startAuthentication();
                }
                delayedTask.start();
            }
        });

    }

    private void stopCountdownTimer() {
        if (timer != null) {
            timer.release(REG_CODE_TIMER_ID);
        }
    }

    private void continueAuthenticationForNBC(ClientlessAuthResult authResult) {
        String callbackUrl = null;
        // On Android TV, a clientless result carries the provider's code, which is sent with the
        // profile update as the callback value; Fire TV always sends null.
        if (authResult != null && !isFireTv()) {
            callbackUrl = authResult.getRegCode();
        }

        // On Fire TV this flow name, equal to NBC_FIRST, is what AuthFlowUtils maps for the
        // profile update.
        if (isFireTv()) {
            comingFrom = "NBC First";
        }
        // From here on canExit returns true, so later sign-in messages may close the screen.
        initialLoad = false;
        final String finalCallbackUrl = callbackUrl;
        NBCAuthManager.getInstance().acquireRegCode(new NBCAuthManager.RegCodeCallback() {
            @Override
            public void onCodeReceived(final String regCode) {
                initUI(regCode);
                beginCountdownTimer();
                NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();
                MParticleUser mParticleUser = MParticle.getInstance().Identity().getCurrentUser();
                // An empty title is sent when no video was passed.
                String showTitle = getVideo() == null ? "" : getVideo().getShowTitleNullSafe();

                nbcAuthManager.updateProfile(finalCallbackUrl, regCode, getForgeRockUserId(),
                        getMVPD(), AppConfig.getInstance().getBffAppName(), Long.toString(mParticleUser.getId()),
                        showTitle, DeviceType.getInstance().getName(), AuthFlowUtils.getAuthFlow(comingFrom));

                // Token refresh is given the shared event bus and starts only for a profile that
                // is not yet signed in.
                if (!nbcAuthManager.isLoggedIn()) {
                    nbcAuthManager.startTokenRefresh(EventBusManager.getBus());
                }
            }

            @Override
            public void onError(AuthError authError) {
                // Failing to get a profile code falls back to a provider-only code.
                beginMVPDAuthenticationOnly();
            }
        });
    }

    private void startAuthentication() {
        setIsFinishedLoading(false);
        if (isFireTv()) {
            startFireTvAuthentication();
        } else {
            startAndroidTvAuthentication();
        }
    }

    private void startFireTvAuthentication() {
        continueAuthenticationForNBC(null);
    }

    private void startAndroidTvAuthentication() {
        // The two checks are independent, so an unsigned user gets both a profile code request and
        // provider polling.
        if (!NBCAuthManager.getInstance().isLoggedIn()) {
            continueAuthenticationForNBC(null);
        }
        if (!CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
            CloudPathManager.getInstance().getAuthManager().startPolling();
        }
    }

    @Subscribe
    public void handleAuthenticationStatusMessage(AuthResult authResponse) {
        // A clientless result re-requests the profile code with the provider code attached.
        // Otherwise, if canExit allows, the provider link is finished and capabilities are
        // requested; if not, the profile code is fetched plainly.
        if (authResponse.getClientlessAuth() != null) {
            continueAuthenticationForNBC(authResponse.getClientlessAuth());
        } else if (canExit()) {
            finishMVPDLinkSuccess(authResponse.getMvpd());
            regCodeView.sendCapabilityRequest(true);
        } else {
            continueAuthenticationForNBC(null);
        }
    }

    @Subscribe
    public void handleNBCAuthenticationStatusMessage(ApiErrorInfo apiErrorInfo) {
        // A null message and any other error type are ignored.
        if (apiErrorInfo != null && apiErrorInfo.getType() == ApiErrorInfo.ErrorType.CONVERSION) {
            handleConversion();
        } else if (apiErrorInfo != null && apiErrorInfo.getType() == ApiErrorInfo.ErrorType.AUTHENTICATION) {
            handleAuthentication();
        }
    }

    private void handleAuthentication() {
        if (canExit()) {
            AuthUtils.trackSignInEvent(getApplication());
            final NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();
            SessionManager.getInstance().setUserId(nbcAuthManager.getUserIdString());
            Branch.getInstance(getApplication().getApplicationContext()).setIdentity(nbcAuthManager.getUserIdString());
            CloudPathManager.getInstance().setParticleId(nbcAuthManager.getUserId());
            // && binds before ||. Result 20 without a video is set when there is no video and the
            // flow is not mvpdFirst, or whenever the provider is authenticated. It is set with the
            // video only when the provider is unauthenticated and the profile is signed in. For
            // mvpdFirst with no video and no provider link, no result is set.
            if (getVideo() == null && !comingFrom.equalsIgnoreCase("mvpdFirst")
                    || CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
                regCodeView.setResultWithVideo(20, null);
            } else if (video != null && !CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                    && NBCAuthManager.getInstance().isLoggedIn()) {
                regCodeView.setResultWithVideo(20, video);
            }
            if (!CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
                keepPollingMVPD = true;
            }
            LaunchDarklyManager2.fetchAudiences();
            closeScreen();
        }
    }

    private void handleConversion() {
        // The conversion flag is stored in app preferences before it is reported to analytics.
        AppPreferences.getPreferences().edit().putBoolean("User Converted", true).apply();
        NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();
        MParticleAnalytics.trackConversion(getApplication(), nbcAuthManager.getAuthData());
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    public void setIsFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
        notifyPropertyChanged(BR.finishedLoading);
    }

    private void finishMVPDLinkSuccess(AuthMVPD authMVPD) {
        AuthUtils.onAuthSuccess(getApplication(), authMVPD);

        // The success toast shows one second later; the timer is created here if no code was
        // received yet.
        if (timer == null) {
            timer = new DelayedTaskManager();
        }
        // The toast offset is half the closed drawer width in pixels, so a 96 px width gives 48;
        // the videoAuthentication flow uses 0.
        timer.schedule(REG_CODE_SUCCESS_TIMER_ID, 1000, new DelayedTaskManager.Callback() {
            @Override
            public void onExpired(DelayedTask delayedTask) {
                float navigationDrawerClosedWidth;
                if (comingFrom.equals("videoAuthentication")) {
                    navigationDrawerClosedWidth = 0;
                } else {
                    navigationDrawerClosedWidth = getApplication().getResources().getDimension(R.dimen.navigation_drawer_width_closed);
                }
                regCodeView.showCustomToast(getApplication().getResources().getString(R.string.sign_in_success_message),
                        (int) (navigationDrawerClosedWidth / 2));
            }
        });

        // The result is set right away with the video, which may be null, before the screen
        // closes.
        regCodeView.setResultWithVideo(20, video);

        if (!NBCAuthManager.getInstance().isLoggedIn()) {
            keepPollingNBC = true;
        }

        closeScreen();
    }

    private void closeScreen() {
        regCodeView.closeScreen();
    }

    private void setRegCode(String regCode) {
        this.regCode = regCode;
        notifyPropertyChanged(BR.regCode);
    }

    private void setRegistrationUrl() {
        registrationUrl = AppConfig.getInstance().getSignInProviderUrl();
        notifyPropertyChanged(BR.registrationUrl);
    }

    private boolean isFireTv() {
        return DeviceType.getInstance().isFireTv();
    }

    private synchronized boolean canExit() {
        // True once continueAuthenticationForNBC has run, or when either service already reports a
        // signed-in user.
        return (!initialLoad || NBCAuthManager.getInstance().isLoggedIn() || CloudPathManager.getInstance().getAuthManager().isAuthenticated());
    }

    private Video getVideo() {
        return video;
    }

    private void beginMVPDAuthenticationOnly() {

        // On the provider-only path, a received code is shown and the countdown started, and
        // authentication cancels that countdown; the provider list is ignored.
        CloudPathManager.getInstance().getAuthManager().requestRegCode(new PlaybackDeviceManager.RegCodeListener() {

            @Override
            public void onRegCodeReceived(ClientlessAuthResult clientlessAuthResult) {
                initUI(clientlessAuthResult.getRegCode());
                beginCountdownTimer();
            }

            @Override
            public void onAuthenticated(AuthMVPD mvpd) {
                if (timer != null) {
                    timer.cancel(REG_CODE_TIMER_ID);
                }
            }

            @Override
            public void onMvpdListReceived(List<AuthMVPD> authMVPDS) {
            }
        });
    }

    private String getForgeRockUserId() {
        UserInfo userTrialInfo = NBCAuthManager.getInstance().getAuthData().getUserTrialInfo();
        // Returns the trial info's IDM id, or null when either the info or the id is missing.
        return (userTrialInfo != null && userTrialInfo.getIdmID() != null) ? userTrialInfo.getIdmID() : null;

    }

    private String getMVPD() {
        // Fire TV always reports "Amazon SSO"; other devices report the selected provider's
        // display name when authenticated with a selection, and null otherwise.
        return isFireTv() ? "Amazon SSO" : CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                && CloudPathManager.getInstance().getAuthManager().getSelectedMvpd() != null
                ? CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getDisplayName() : null;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setActivationPageText(String text) {
        this.activationPageText.set(text);
    }

    public void onRefreshCodeClicked() {
        // Provider polling stops before the restart; on Android TV it starts again if the provider
        // is still unauthenticated.
        CloudPathManager.getInstance().getAuthManager().stopPolling();
        startAuthentication();
    }
}
