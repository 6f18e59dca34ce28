/*
 * Hosts the TV settings list for SettingsViewModel2 and acts as its navigator for the captions
 * warning and the sign-out screen. When the view is created, it records the signed-in state, binds
 * the view model, expands the menu and focuses the list. From resume to pause, the view model is
 * registered on the event bus, and on resume a posted check sends an AuthResult if the signed-in
 * state differs from the recorded one. Pressing up from the list sends focus to the menu.
 */
package com.cylara.nbctvapp.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.dialogs.CaptionsDialog;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.DialogModel;
import com.cylara.nbctvapp.activity.SignOutActivity;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.databinding.SettingsTvBinding;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SettingsTvFragment extends BaseDataBindingFragment<SettingsTvBinding, SettingsViewModel2> implements SettingsViewModel2.SettingsNavigator, Dismissible {

    private HorizontalRecyclerView recyclerView;

    /**
     * Holds the last dialog shown so either button can dismiss it; null until the first warning.
     */
    private CaptionsDialog captionsDialog;
    /**
     * Read in onViewCreated; each onResume compares the current state against it.
     */
    private boolean cloudPathFlag;

    /**
     * Closes the captions dialog. Both the cancel and confirm buttons call it.
     */
    private void dismissCaptionsDialog() {
        if (captionsDialog != null) captionsDialog.dismiss();
    }

    /**
     * True when neither the settings layout nor any of its descendants holds focus.
     */
    private boolean isListFocusLost() {
        return !binding.settingsLayout.hasFocus();
    }

    @NonNull
    private DialogModel.DialogCallback buildDialogCallback() {
        return new DialogModel.DialogCallback() {
            @Override
            public void nbcDialogCancelCallback() {
                dismissCaptionsDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                dismissCaptionsDialog();
            }
        };
    }

    private DialogModel buildCaptionsWarning() {
        return new DialogModel(null, getResources().getString(R.string.settings_closed_captions_warning), null,
                null, buildDialogCallback());
    }

    private void installFocusSearch() {

        // An upward search moves focus to the menu and returns the focused view in place of the
        // layout's own result; any other direction returns null.
        getBinding().settingsLayout.setOnFocusSearchListener((focused, direction) -> {
            if (isFocusSearchKey(direction)) {
                viewModel.contentTracker.focusMenu();
                return focused;
            }
            return null;
        });
    }

    @Override
    public void showCaptionsWarning() {
        captionsDialog = new CaptionsDialog(buildCaptionsWarning());
        // Each call replaces the reference, so dismissCaptionsDialog reaches only the latest
        // dialog.
        captionsDialog.show(getFragmentManager(), "SETTINGS_FRAGMENT_DIALOG_TAG");
    }

    @Override
    protected void createViewModel() {
        super.createViewModel();
        // Clears the analytics page name; the view model sets it again when certain items open a
        // page.
        OmnitureManager.getInstance().setPageName(null);
    }


    @Override
    protected Class<SettingsViewModel2> getViewModelClass() {
        return SettingsViewModel2.class;
    }

    @Override
    public boolean isActive() {
        if (!isListFocusLost()) {
            viewModel.contentTracker.focusMenu();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded whatever its request code; openSignOut is the only
        // place here that starts one, with code 100.
        viewModel.onSignInResult(resultCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_tv;
    }

    @Override
    protected void onBind() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so settings entries reach the view model only
        // while the screen is resumed.
        EventBusManager.getBus().unregister(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.onResume();
        EventBusManager.getBus().register(viewModel);

        // The Handler uses this thread's looper, so the check runs after onResume returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cloudPathFlag != CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
                    EventBusManager.getBus().post(new AuthResult(CloudPathManager.getInstance().getAuthManager().isAuthenticated(), null));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        MParticleAnalytics.trackPageLoad(getContext(), "Settings Page", "Settings");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cloudPathFlag = CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        recyclerView = getBinding().settingsList;
        binding.setViewModel(viewModel);
        // The view model asks this screen for the captions warning and the sign-out screen.
        viewModel.fragmentListener = this;
        viewModel.expandMenu();
        // The list takes focus first; installFocusSearch then routes upward moves from it to the
        // menu.
        recyclerView.requestFocus();
        installFocusSearch();
    }

    @Override
    public void openSignOut() {
        Intent intent = new Intent(getContext(), SignOutActivity.class);
        startActivityForResult(intent, 100);
    }

    private boolean isFocusSearchKey(int direction) {
        return direction == View.FOCUS_UP;
    }
}
