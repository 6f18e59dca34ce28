/*
 * Runs the My Profile TV screen, backed by an AuthViewModel2 whose router emits ProfileAction
 * values. UNLINK_MVPD and SIGN_OUT each open a confirmation dialog, and its confirm callback
 * performs the provider unlink or the account sign-out. onResume adds the global focus listener
 * and registers the view model on the event bus, and onPause removes both, so the two methods must
 * stay paired. While registered, focus changes decide whether the view model pauses navigation and
 * shows the profile title or opens the home screen. Both dialogs share the currentDialog field.
 */
package com.cylara.nbctvapp.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.Observer;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.util.DimensionUtils;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.timer.DelayedTask;
import com.cylara.logic.managers.timer.DelayedTaskManager;
import com.cylara.logic.model.DialogModel;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.databinding.BrowseBinding;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.nbctvapp.features.dialog.ConfirmDialogFragment;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.profile.model.ProfileAction;
import com.cylara.nbctvapp.auth.AuthViewModel2;
import com.cylara.nbctvapp.utils.CrossFadeUtils;
import com.nbcu.tve.oxygentv.androidtv.R;

public class MyProfileFragment extends BaseDataBindingFragment<BrowseBinding, AuthViewModel2> implements ViewTreeObserver.OnGlobalFocusChangeListener, Dismissible {

    /**
     * Set by showUnlinkDialog or showSignOutDialog, and each show overwrites it, so dismissDialog
     * only reaches the latest dialog. Null until a dialog has been shown.
     */
    private ConfirmDialogFragment currentDialog;

    /**
     * Captured by bindViews during onCreateView and passed to the cross-fade helpers in
     * applyLayoutMargins, so they are set before onResume uses them.
     */
    private View rootView;
    private View footerView;
    private View headerView;

    /**
     * Reassigned on every unlink confirmation, so only the latest timer manager is referenced.
     */
    private DelayedTaskManager signOutTimer;

    /**
     * Runs on the unlink confirm path and stores false for the TV-provider-linked preference
     * before the auth manager logs out.
     */
    private void lockInputs() {
        AppPreferences.setTvProviderLinked(false);
    }

    /**
     * Runs only in the sign-out success callback and stores false for the user-authenticated
     * preference.
     */
    private void unlockInputs() {
        AppPreferences.setUserAuthenticated(false);
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    private void dismissDialog() {
        if (currentDialog != null) currentDialog.dismiss();
    }

    /**
     * For the sign-out dialog, cancel only closes the dialog. Confirm runs performSignOut first
     * and then closes it.
     */
    @NonNull
    private DialogModel.DialogCallback createSignOutListener() {
        return new DialogModel.DialogCallback() {
            @Override
            public void nbcDialogCancelCallback() {
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                performSignOut();
                dismissDialog();
            }
        };
    }

    /**
     * For the unlink dialog, cancel only closes the dialog. Confirm clears local provider state,
     * logs out, schedules the success toast and then closes the dialog.
     */
    @NonNull
    private DialogModel.DialogCallback createUnlinkListener() {
        return new DialogModel.DialogCallback() {

            @Override
            public void nbcDialogCancelCallback() {
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                lockInputs();

                // Marks the provider as unauthenticated in the view model, logs out through the
                // CloudPath auth manager and disables capability requests for this context.
                viewModel.setMvpdAuthenticated(false);
                CloudPathManager.getInstance().getAuthManager().logout();
                CapabilityRequestReceiver.setRequestsEnabled(getContext(), false);

                // Shows the success toast once the timer fires
                signOutTimer = new DelayedTaskManager();
                // The callback checks isAdded and the activity, so no toast is shown if the
                // fragment was detached before the timer fired.
                signOutTimer.schedule("signout_timer", 1000, new DelayedTaskManager.Callback() {
                    @Override
                    public void onExpired(DelayedTask task) {
                        if (isAdded() && getActivity() != null) {
                            // The toast offset is half the closed drawer width, truncated by the
                            // int cast; for example, 97 gives 48.5 and then 48.
                            float drawerMargin = getResources().getDimension(R.dimen.navigation_drawer_width_closed);
                            DimensionUtils.showToast(getActivity(), R.id.custom_toast_container,
                                    R.layout.custom_toast, getResources().getString(R.string.sign_out_success_message), (int) (drawerMargin / 2));
                        }
                    }
                });


                // Dismissal does not wait for the timer, so the dialog closes right after the
                // timer is scheduled.
                dismissDialog();
            }
        };
    }

    /**
     * Both dialog builders share the cancel label and gradient colours, and pass null as the
     * second argument. They differ only in message, confirm label and callback.
     */
    private DialogModel buildUnlinkDialog() {
        return new DialogModel(getResources().getString(R.string.sign_out_mvpd_dialogue),
                null,
                getResources().getString(R.string.app_exit_cancel),
                getResources().getString(R.string.unlink),
                createUnlinkListener(),
                getResources().getColor(R.color.my_profile_gradient_start),
                getResources().getColor(R.color.my_profile_gradient_end));
    }

    private DialogModel buildSignOutDialog() {
        return new DialogModel(getResources().getString(R.string.sign_out_dialogue),
                null,
                getResources().getString(R.string.app_exit_cancel),
                getResources().getString(R.string.sign_out),
                createSignOutListener(),
                getResources().getColor(R.color.my_profile_gradient_start),
                getResources().getColor(R.color.my_profile_gradient_end));
    }

    /**
     * The refresh flag, navigation and the view model's NBC flag are all updated before signOut is
     * called, so they change whatever the sign-out outcome.
     */
    private void performSignOut() {
        NBCAuthManager.getInstance().getAuthData().refreshNBCProfile(false);
        viewModel.navigateToNextScreen();
        viewModel.setNbcAuthenticated(false);
        NBCAuthManager.getInstance().signOut(new NBCAuthManager.SignOutCallback() {
            @Override
            public void onSuccess(long userID) {
                // The returned userID becomes the identity for the session, CloudPath and Branch.
                // For example, 42 is passed as "42" to the session and Branch and as the long 42
                // to CloudPath.
                unlockInputs();

                SessionManager.getInstance().setUserId(String.valueOf(userID));
                CloudPathManager.getInstance().setParticleId(userID);
                io.branch.referral.Branch.getInstance().setIdentity(Long.toString(userID));

                // runWhenReady is called with null, and audiences are then fetched after the ids
                // are set.
                SessionManager.getInstance().runWhenReady(null);

                LaunchDarklyManager2.fetchAudiences();
            }

            // Failure is ignored, so the flags set before signOut stay as they are.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Overrides only the UP search from the header's secondary button. Signed out, focus goes to
     * the tertiary button; signed in with a trial, to the primary button; signed in without a
     * trial, to the close button. Every other search returns null, which leaves the layout's
     * default focus search in place.
     */
    private void setupFocusSearchListener() {
        ((BrowseBinding) binding).browseLayout.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                if (focused == ((BrowseBinding) binding).headerBinding.secondaryButton && direction == View.FOCUS_UP) {
                    if (!viewModel.isNbcAuthenticated()) {
                        return ((BrowseBinding) binding).headerBinding.tertiaryButton;
                    } else if (viewModel.isNbcAuthenticated() && viewModel.isTrialAvailable()) {
                        return ((BrowseBinding) binding).headerBinding.primaryButton;
                    } else if (viewModel.isNbcAuthenticated() && !viewModel.isTrialAvailable()) {
                        return ((BrowseBinding) binding).headerBinding.closeButton;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Called from onResume and whenever focus moves inside this fragment's view.
     */
    private void setScreenTitle() {
        viewModel.setMenuState(MenuCommand.MY_PROFILE_TITLE);
    }

    /**
     * Sets NBC and MVPD login availability in the view model from the CrossFadeUtils checks, then
     * cross-fades the header and footer views. It depends on the views captured by bindViews.
     */
    private void applyLayoutMargins() {
        viewModel.setNbcLoginEnabled(CrossFadeUtils.canSwapToCredit());
        viewModel.setMvpdLoginEnabled(CrossFadeUtils.canSwapToAuth());
        CrossFadeUtils.crossFadeIfPromptEligible(rootView, headerView);
        CrossFadeUtils.crossFadeIfAuthEligible(rootView, footerView);
    }

    private void observeActions() {
        // Observed with the view lifecycle owner, so actions stop arriving once the view is
        // destroyed.
        viewModel.getAuthRouter().getAction().observe(getViewLifecycleOwner(), new Observer<ProfileAction>() {
            @Override
            public void onChanged(ProfileAction profileAction) {
                // Null values are dropped inside handleAction.
                handleAction(profileAction);
            }
        });
    }

    @Override
    protected Class<AuthViewModel2> getViewModelClass() {
        return AuthViewModel2.class;
    }

    /**
     * Nothing is bound here, because view references are taken in onCreateView through bindViews.
     */
    @Override
    protected void onBind() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_my_profile_tv;
    }

    /**
     * Shows the unlink confirmation dialog, under the same tag as sign-out.
     */
    public void showUnlinkDialog() {
        currentDialog = new ConfirmDialogFragment(buildUnlinkDialog());
        // A retained dialog fragment survives activity re-creation, and currentDialog keeps
        // pointing at it.
        currentDialog.setRetainInstance(true);
        currentDialog.show(getFragmentManager(), "SIGN_OUT_TAG");
    }

    public void showSignOutDialog() {
        currentDialog = new ConfirmDialogFragment(buildSignOutDialog());
        currentDialog.setRetainInstance(true);
        currentDialog.show(getFragmentManager(), "SIGN_OUT_TAG");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the activity and the result code are forwarded; request code and data are ignored.
        viewModel.onSignOutResult(getActivity(), resultCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports a settings view to Omniture once per fragment creation, with a null argument.
        OmnitureManager.getInstance().trackSettings(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class must create the binding first, because bindViews, observeActions and the
        // focus search listener all read it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(getBinding());
        observeActions();
        setupFocusSearchListener();
        return view;
    }

    /**
     * Fires for any focus change in the window between onResume and onPause. Focus inside this
     * fragment pauses navigation and reapplies the title. Focus elsewhere makes the view model
     * open the home screen.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (getView().hasFocus()) {
            viewModel.pauseNavigation();
            setScreenTitle();
        } else {
            viewModel.openHomeScreen();
        }
    }

    /**
     * Undoes onResume by removing the focus listener and unregistering the view model from the
     * bus. It also resets view model state, stops NBC polling and releases the CloudPath auth
     * manager.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewModel.resetState();
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        EventBusManager.getBus().unregister(viewModel);
        NBCAuthManager.getInstance().stopPolling();
        CloudPathManager.getInstance().getAuthManager().release();
    }

    /**
     * Navigation is paused and the title set before the focus listener is added. The user state is
     * refreshed last, after the view model is registered on the event bus.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.pauseNavigation();
        setScreenTitle();
        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        applyLayoutMargins();
        EventBusManager.getBus().register(viewModel);
        viewModel.refreshUserState();
    }

    /**
     * Asks the view model to navigate back each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        viewModel.navigateBack();
    }

    /**
     * rootView is the header binding's root, and headerView holds the background view rather than
     * a header.
     */
    private void bindViews(BrowseBinding binding) {
        rootView = binding.headerBinding.getRoot();
        footerView = binding.footerView;
        headerView = binding.backgroundView;
    }

    /**
     * Always reports this fragment as active.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Null actions are ignored, and any action other than UNLINK_MVPD and SIGN_OUT passes through
     * the switch with no effect.
     */
    private void handleAction(ProfileAction action) {
        if (action == null) {
            return;
        }

        switch (action) {
            case UNLINK_MVPD:
                showUnlinkDialog();
                break;
            case SIGN_OUT:
                showSignOutDialog();
                break;
        }
    }
}
