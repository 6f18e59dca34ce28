/*
 * Hosts the app's bottom-navigation main screen. It builds the navigation menu, decides on first
 * start whether to open onboarding or the first tab, and routes deep links, video results and
 * permission results to tabs. Restored state, saved in onSaveInstanceState, is read back during
 * creation to keep the selected menu item and to skip startup work when returning onto the live
 * tab. onResume consumes any pending deep link, clears it from the intent, shows pending sign-out
 * or live notices, and checks for a forced update. A static flag limits splash tracking to once
 * per process.
 */
package com.cylara.commonui.components.ui.main.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;

import com.adobe.mobile.Config;
import com.google.android.material.snackbar.Snackbar;
import com.leanplum.Leanplum;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.activity.WeHelpActivity;
import com.cylara.commonui.analytics.AppUpdateHelper;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics.VideoAccessPolicy;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.main.viewmodel.MainViewModel;
import com.cylara.commonui.components.ui.onboarding.view.OnboardActivity;
import com.cylara.commonui.components.ui.settings.SettingsFragment;
import com.cylara.commonui.databinding.ActionButtonBinding;
import com.cylara.commonui.databinding.MainActivityBinding;
import com.cylara.commonui.deeplink.DeepLinkManager;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.ForcedUpdateInfo;
import com.cylara.logic.model.NavigationItemCollection;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.ScreenUtils;
import com.cylara.logic.util.SessionHelper;
import com.cylara.logic.util.StringUtils;

import org.parceler.Parcels;

public class MainActivity extends ToolbarBindingActivity<MainActivityBinding, MainViewModel>
        implements ActivityCompat.OnRequestPermissionsResultCallback, NavigationManager.NavigationListener {

    /**
     * Static, so it survives activity recreation but not the process. exitApp clears it so the
     * next launch tracks the splash end again.
     */
    private static boolean hasLaunched;
    /**
     * Non-null only after onPostCreateSetup restores state; startDataSession uses it to skip
     * launch tracking on recreation.
     */
    private Bundle savedState;
    protected Snackbar snackbar;
    private String deepLinkExtra = "";
    /**
     * Cleared in onCreate when the activity is restored onto the live tab; isBranchEnabled reports
     * it.
     */
    private boolean liveEnabled = true;

    @Override
    protected void startDataSession() {
        super.startDataSession();
        // On a fresh start savedState is still null, so launch tracking runs; a restored activity
        // does not count as a launch.
        if (savedState == null) {
            handleLaunchDeepLink();
        }
    }

    @Override
    public int initSession() {
        return LayoutIds.main_activity;
    }

    @Override
    protected Class<MainViewModel> handleIntentExtras() {
        return MainViewModel.class;
    }

    // A second back press while the leave message is shown exits the app.
    protected void exitOrShowLeaveMessage() {
        // The first back press shows the leave message. A second press while it is still visible
        // clears the config, releases the cloud path manager and exits.
        if (snackbar != null && snackbar.isShown()) {
            AppConfig.getInstance().clearConfig();
            CloudPathManager.getInstance().release();
            exitApp();
        } else {
            snackbar = Snackbar.make(findViewById(CommonUiViewIds.activity_container), StringIds.leave_message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    @Override
    protected boolean isBranchEnabled() {
        return liveEnabled;
    }


    protected void refreshNavigationItems() {
        setupNavigationItems();
    }

    @Override
    protected void onPostCreateSetup(Bundle savedInstanceState) {
        super.onPostCreateSetup(savedInstanceState);

        Log.d("alexaMessage", "MainActivity init");
        refreshNavigationItems();

        // These keys are written in onSaveInstanceState; a missing deep_link_extra key makes the
        // field null rather than empty.
        if (savedInstanceState != null) {
            this.savedState = savedInstanceState;
            this.selectedPage = savedInstanceState.getInt("selected_page");
            this.deepLinkExtra = savedInstanceState.getString("deep_link_extra");
            getNavigationManager().selectItem(savedInstanceState.getString("SELECTED_MENU_ID"));
        }


    }

    /**
     * Restarts the launch activity with the exit flag to close the app.
     */
    public void exitApp() {
        // FLAG_ACTIVITY_CLEAR_TOP together with the exit extra makes the launch activity come
        // forward over this stack, so the launch activity can close the app.
        hasLaunched = false;
        Intent intent = new Intent(this.getApplicationContext(), NavigationManager.getInstance().getClassProvider().getLaunchActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("exit", true);
        startActivity(intent);
    }

    private boolean isSameProcess(@NonNull Bundle savedInstanceState) {
        // A different pid means the process was killed and restarted, which initServices treats
        // like a fresh launch.
        return savedInstanceState.getInt("process_id") == android.os.Process.myPid();
    }

    public void refreshSettingsItems() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(CommonUiViewIds.contentFrame);
        if (fragment instanceof SettingsFragment) {
            SettingsFragment theFragment = (SettingsFragment)fragment;
            theFragment.getViewModel().refreshItems();
        }
    }

    @Override
    protected void refreshMvpdOnChange(boolean isLoggedIn) {
        super.refreshMvpdOnChange(isLoggedIn);
        refreshNavigationItems();
    }

    private void trackSplashScreenEnd() {
        Leanplum.track("Splash Screen End");
    }

    /**
     * True unless saved state names "live" as the selected menu item. For example, a null bundle
     * gives true, a saved "home" gives true, and a saved "live" gives false.
     */
    private boolean shouldRunStartup(Bundle savedInstanceState) {

        boolean shouldRunStartupTask = false;

        // Run the startup task unless the saved state shows the live tab as selected.
        final String selectedItemId;
        boolean isLiveItemSelected = false;

        if (savedInstanceState != null) {
            selectedItemId = savedInstanceState.getString("SELECTED_MENU_ID");
            isLiveItemSelected = StringUtils.isEqual(selectedItemId, "live");
        } else {
            selectedItemId = null;
        }

        if (selectedItemId == null || !isLiveItemSelected) {
            shouldRunStartupTask = true;
        }

        return shouldRunStartupTask;
    }

    private void showLiveSnackbar() {
        // The duration given to make is replaced by setDuration, so the snackbar lasts 6000 * 2 /
        // 3 = 4000 ms.
        final Snackbar snackbar = Snackbar.make(findViewById(CommonUiViewIds.contentFrame), StringIds.fork_mvpd_flow_live_snackbar, -2)
                .setDuration(6000 * 2 / 3);
        snackbar.setActionTextColor(getResources().getColor(ColorResources.colorSelected));
        styleSnackbar(snackbar);
        snackbar.setAction(getResources().getString(StringIds.fork_mvpd_flow_snackbar_more_info), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), WeHelpActivity.class);
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Tracks an organic launch only for the very first launch without URI data; intents with data
     * are tracked in handleDeepLinkOpen instead.
     */
    private void handleLaunchDeepLink() {
        if (!hasIntentData() &&
                !AppPreferences.isFirstLaunchComplete()) {
            Log.d("DeepLinkInfo", "Main Activity - Launch");
            MParticleAnalytics.trackLaunch(getApplicationContext());
        }

    }

    private void setupNavigationItems() {
        // Does nothing until the menu has been loaded. The devSettings entry, when present, is
        // visible only in QA mode.
        if (getNavigationManager().getNavigationCollection() != null) {
            boolean isInNonReleaseBuild = AppConfig.getInstance().isQaMode();
            getNavigationManager().setAuthenticated(AuthUtils2.isMvpdLoggedIn());
            getNavigationManager().setNavigationListener(this);
            if (getNavigationManager().getNavigationCollection().getById("devSettings") != null) {
                getNavigationManager().getNavigationCollection().getById("devSettings").setIsVisible(isInNonReleaseBuild);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The menu is loaded before super.onCreate, so the navigation collection exists by the
        // time base setup and onPostCreateSetup use it.
        NavigationManager.getInstance().loadMenu(this);

        // Restoring onto the live tab
        if (savedInstanceState != null && StringUtils.isEqual(savedInstanceState.getString("SELECTED_MENU_ID"), "live")) {
            // Set before super.onCreate so the flag is already false while the base class creates
            // the activity.
            liveEnabled = false;
        }


        super.onCreate(savedInstanceState);

        ScreenUtils.setStatusBarColor(this, ColorResources.black);
        initServices(savedInstanceState);

        SessionHelper.getInstance();

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (shouldRunStartup(savedInstanceState)) {
            openFirstScreen();
            AppPreferences.setFirstLaunchComplete(true);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionHelper.getInstance().reset();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("alexaMessage","MainActivity onPause");
        Config.pauseCollectingLifecycleData();

    }

    /**
     * && binds tighter than ||, so this fires on a fresh start when nothing has launched yet, or
     * on restore into a new process. Restoring in the same process skips it.
     */
    private void initServices(Bundle savedInstanceState) {
        // Since the Android system destroys and recreates activities sometimes, we limit this to
        // once per process
        if (savedInstanceState == null && !hasLaunched || savedInstanceState != null && !isSameProcess(savedInstanceState)) {
            trackSplashScreenEnd();
        }

        // Set after the check, so any later creation in this process counts as not first.
        hasLaunched = true;
    }

    public boolean isBackPressConsumed() {
        return false;
    }

    protected void openFirstScreen() {

        // Onboarding opens only when its flag is enabled, the first launch is not yet complete and
        // no deep link is waiting. Otherwise the first tab opens.
        if ((LaunchDarklyManager2.isOnboardingEnabled()) && !AppPreferences.isFirstLaunchComplete() && !DeepLinkManager.hasDeepLink(getIntent())) {
            openOnboarding();
        } else {
            getNavigationManager().navigateToIndex(0, this, CommonUiViewIds.contentFrame);
            if (DeepLinkManager.hasDeepLink(getIntent())) {
                // Re-delivering the current intent runs setIntent, and the deep link itself is
                // then handled in onResume.
                onNewIntent(getIntent());
            }

        }
    }



    /**
     * Event-bus subscriber: any authentication change rebuilds the menu for the new sign-in state.
     */
    @Subscribe
    public void handleAuthenticationStatusMessage(AuthResult result) {

        refreshMvpdOnChange(result.isAuthenticated());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent videoIntent) {
        super.onActivityResult(requestCode, resultCode, videoIntent);

        // Results with no video extra are ignored. Request code 30 goes through the live or
        // sign-in check, and 41 plays the video directly.
        if (videoIntent != null && videoIntent.getParcelableExtra("video") != null) {
            if (requestCode == 30) {

                handleVideoResult(videoIntent);

            } else if (requestCode == 41) {
                playVideoFromIntent(videoIntent);
            }
        }
    }

    private void handleVideoResult(Intent intent) {
        Video video = getVideoExtra(intent);
        if (video == null) {
            return;
        }

        // A "Live" video switches to the live tab, any other video plays when signed in
        if (video.getGuid().equalsIgnoreCase("Live")) {

            selectTab(2);
        } else {

            if (NBCAuthManager.getInstance().isLoggedIn() || AuthUtils2.isMvpdLoggedIn()) {
                playVideoFromIntent(intent);

            }
        }
    }

    @Override
    public void onBackPressed() {

        // isBackPressConsumed returns false here, so this branch always runs unless a subclass
        // overrides it.
        if (!isBackPressConsumed()) {
            String itemId = getNavigationManager().getSelectedItemId();
            // A null selected id falls to the else branch, which returns to home rather than
            // showing the leave message.
            if (getNavigationManager().getSelectedItemId() != null && itemId.equals("home") ){
                exitOrShowLeaveMessage();
            }else{
                bottomNavigation.setSelectedItemId(CommonUiViewIds.home);
                selectTab(0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are ignored; the live location permission state alone
        // decides whether tab 2 opens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            selectTab(2);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        // The same keys are read back by onCreate, onPostCreateSetup, shouldRunStartup and
        // isSameProcess; process_id lets a restart be told apart from a recreation.
        outBundle.putInt("current_frag_id", getSelectedNavigationItemId());
        outBundle.putInt("selected_page", selectedPage);
        outBundle.putString("deep_link_extra", deepLinkExtra);
        outBundle.putString("SELECTED_MENU_ID", getNavigationManager().getSelectedItemId());
        outBundle.putInt("process_id", android.os.Process.myPid());
    }

    @Override
    protected void onResume() {
        super.onResume();

        maybeShowLiveSnackbar();

        // Each deep link part is read from intent extras, the open is logged and tracked, and the
        // deep link is navigated to. The intent is then cleared, so the next resume does not
        // handle it again.
        if (getIntent() != null && DeepLinkManager.hasDeepLink(getIntent())) {

            String destination = getIntent().getStringExtra("deep_link_part_1");
            String section = getIntent().getStringExtra("deep_link_part_2");
            String video = getIntent().getStringExtra("deep_link_part_3");
            boolean checkSessionBranch = getIntent().getBooleanExtra("BRANCH LINK", false);
            boolean checkSessionDeeplink = hasMatchingDeepLink();
            handleDeepLinkOpen(checkSessionBranch, checkSessionDeeplink);

            boolean legacyDeeplink = getIntent().getBooleanExtra("malformed_request", false);

            goToDeepLink(destination, section, video, false, checkSessionBranch);

            clearIntentData();

        }

        // The sign-out dialog is requested through a stored preference, and this check repeats on
        // every resume while the preference stays true.
        if (AppPreferences.getPreferences().getBoolean("signOutDialog", false)) {
            AuthUtils2.showSignOutDialog(this);
        }


        OmnitureManager.getInstance().collectLifecycle(this);

        // Runs on every resume, so the update dialog returns whenever the app comes back to the
        // foreground while an update is needed.
        checkForceUpdate();

    }

    private void checkForceUpdate() {
        ForcedUpdateInfo forcedUpdateInfo = AppConfig.getInstance().getConfigWrapper();

        if (forcedUpdateInfo.isUpdateNeeded(AppConfig.getInstance().getPlatform())) {
            final ViewGroup currentView =
                    (ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
            ActionButtonBinding buttonBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(this),
                            LayoutIds.dialog_force_update, currentView,
                            false);
            buttonBinding.setShowItem(forcedUpdateInfo);
            buttonBinding.setClickListener(view -> dismissForceUpdate());
            // Not cancelable, so back and outside taps cannot close the dialog; its button starts
            // the update.
            AlertDialog builder = new AlertDialog.Builder(this)
                    .setView(buttonBinding.getRoot())
                    .setCancelable(false)
                    .create();

            builder.show();
        }
    }

    private void dismissForceUpdate() {
        AppUpdateHelper.startUpdate(this);

    }

    private boolean hasIntentData() {
        return getIntent() != null && getIntent().getData() != null;
    }

    private boolean hasMatchingDeepLink() {
        if (getIntent() == null || getIntent().getData() == null) {
            return false;
        }

        // Plain substring test, so any URI containing the brand URL anywhere counts as a match.
        return getIntent().getData().toString()
                .contains(AppConfig.getInstance().getDeepLinkingBrandUrl());
    }

    private void clearIntentData() {
        // After this, hasIntentData and hasMatchingDeepLink return false for this intent.
        getIntent().replaceExtras(new Bundle());
        getIntent().setAction("");
        getIntent().setData(null);
    }

    @Override
    protected void goToDeepLink(String destination, String section, String video, boolean haveLegacyLink, boolean fromBranch) {
        super.goToDeepLink(destination, section, video, haveLegacyLink, fromBranch);
        NavigationItemCollection.NavigationItem item = getNavigationManager().getNavigationCollection().getById(
                DeepLinkManager.normalizeRoute(destination));

        // Stored so the value survives recreation through onSaveInstanceState.
        deepLinkExtra = DeepLinkManager.filterSecondPart(destination, section);

        // Without a matching navigation item only the networks destination is handled
        if (item == null) {
            if ("networks".equals(destination)) {
                openNetworkPage(destination, section);
            }
        } else {

            updateTitle(item);
        }
    }

    private void updateTitle(NavigationItemCollection.NavigationItem item) {
        getToolbar().setTitle(item.getTitle());
    }

    private void openNetworkPage(String destination, String section) {
        Bundle bundle = new Bundle();
        bundle.putString("DEEPLINK_TO", destination);
        bundle.putString("DEEPLINK_TO_PT_2", section);
        // The extras are left pending on the navigation manager, which holds them until tab 4
        // opens.
        getNavigationManager().setPendingExtras(bundle);
        selectTab(4);
    }

    @Override
    protected void onAfterSetupHook() {

    }

    private void openOnboarding() {
        viewModel.getRouter().navigateToActivity(OnboardActivity.class);
    }

    @Override
    public void onItemSelected(NavigationItemCollection.NavigationItem item) {
        // when selecting an item from the nav menu
        // show the toolbar again since it might have been hidden from the live tab
        switch(item.getId()) {
            case "signIn":
            case "signOut":
                AuthUtils2.startMvpdLogin(this);
                break;
            case "live":
                getToolbar().setVisibility(View.GONE);
                ScreenUtils.enterFullScreen(this);
                break;
            default:
                ScreenUtils.exitFullScreen(this);
                ScreenUtils.resetScreenMode(this);
                getToolbar().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean shouldNavigate(NavigationItemCollection.NavigationItem item) {
        return true;
    }

    private void maybeShowLiveSnackbar() {
        // One-shot: clearing the forced flag before showing keeps the snackbar from reappearing on
        // later resumes.
        if (!AuthUtils2.isMvpdLoggedIn() && VideoAccessPolicy.isForced()) {
            VideoAccessPolicy.setForced(false);
            showLiveSnackbar();
        }
    }

    private void styleSnackbar(Snackbar snackbar) {
        TextView action = (TextView) snackbar.getView().findViewById(
                CommonUiViewIds.snackbar_action);
        TextView message = (TextView) snackbar.getView().findViewById(
                CommonUiViewIds.snackbar_text);
        // TextView.setTextSize(float) uses scaled pixels, so both texts are 13sp.
        action.setTextSize(13.0f);
        message.setTextSize(13.0f);
    }

    private Video getVideoExtra(Intent intent){
        if (intent != null && intent.getParcelableExtra("video") != null) {
            return Parcels.unwrap(intent.getParcelableExtra("video"));
        }

        return null;
    }

    private void playVideoFromIntent(@NonNull Intent intent) {
        Parcelable extra = intent.getParcelableExtra("video");
        if (extra != null) {
            Video video = Parcels.unwrap(extra);

            // The content position is passed for both position arguments, and the second argument
            // is null.
            viewModel.getRouter().openVideo(
                    video.getGuid(),
                    null,
                    video.getContentPosition(),
                    video.getContentPosition(),
                    video.getSponsorName(),
                    video.getPlaylistMachineName()
            );
        }
    }

    private void handleDeepLinkOpen(boolean isBranch, boolean isDeepLink) {
        // A branch link takes priority over a plain deep link. Both cases track a launch, while an
        // intent that is neither is only logged.
        if (isBranch) {
            Log.d("DeepLinkInfo", "Main Activity - Branch Open");
            MParticleAnalytics.trackLaunch(getApplicationContext());
        } else if (isDeepLink) {
            Log.d("DeepLinkInfo", "Main Activity - DeepLink Open");
            MParticleAnalytics.trackLaunch(getApplicationContext());
        } else {
            Log.d("DeepLinkInfo", "Main Activity - Launch");
        }
    }
}
