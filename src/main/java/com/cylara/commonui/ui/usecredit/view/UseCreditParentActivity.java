/*
 * Hosts the credit flow for one video, which it reads from the "video" intent extra. onCreate2
 * first creates the activity-scoped UseCreditRouter with this activity as its delegate, then sets
 * up the toolbar and shows CreditConfirmationFragment. The router reports back through the
 * callback methods. Auth required starts authentication, failure sets result 1501 and finishes,
 * and success sets 1499 and finishes. Any activity result is copied to this activity's result
 * before it finishes. Between onStart and onStop a separate listener object receives
 * authentication results from the event bus.
 */
package com.cylara.commonui.ui.usecredit.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.otto.Subscribe;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.AnimRes;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.activity.ToolBarIdentityActivity;
import com.cylara.commonui.analytics.AuthUtils;
import com.cylara.commonui.analytics.StatusBarUtils;
import com.cylara.commonui.usecredit.viewmodel.UseCreditRouter;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Video;

import org.parceler.Parcels;

/**
 * Use credit parent activity
 *
 */
public class UseCreditParentActivity extends ToolBarIdentityActivity implements UseCreditCallback {

    /**
     * Null when the intent has no extras; it is passed as is to the fragment.
     */
    public Video video;
    /**
     * Filled lazily by unregisterCastListener.
     */
    private UseCreditRouter viewModel;
    /**
     * Kept in a field so register and unregister receive the same object.
     */
    private Object authListener;

    /**
     * Lazily creates the view model and registers this activity as its callback.
     */
    private UseCreditRouter unregisterCastListener() {
        // After recreation the provider returns the retained router, and the field is null again,
        // so the new activity instance sets itself as delegate.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(UseCreditRouter.class);
            viewModel.setDelegate(observeAuthState());
        }
        return viewModel;
    }

    /**
     * Configure activities window
     */
    private void configureWindow() {
        StatusBarUtils.setStatusBarTransparency(this, false);
    }

    /**
     * Initialize view model by creating model
     */
    private void initViewModel() {
        unregisterCastListener();
    }

    /**
     * This method will configure the UI elements
     */
    private void setupViews() {
        setBackArrowMode();
        setAppLogoVisible(true);
        clearActionBarTitle();
        setToolbarTitleText("");
        configureWindow();
    }

    private void finishWithSuccess() {
        // Only sets the result; onAuthSuccess calls finish afterwards.
        setResult(1499);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_nbc_auth_credit_vod;
    }

    /**
     * Lazily creates the event bus subscriber for authentication status messages.
     */
    public Object initCastButton() {
        if (authListener == null) {
            authListener = new Object() {
                /**
                 * Handles authentication status messages posted on the event bus.
                 */
                @Subscribe
                public void handleAuthenticationStatusMessage(AuthResult authResult) {
                    Log.i("Notification", "handleAuthenticationStatusMessage");
                    // Unauthenticated results are only logged; they neither record success nor
                    // call finishAuthentication.
                    if (authResult.isAuthenticated()) {
                        AuthUtils.onAuthSuccess(getApplicationContext(), authResult.getMvpd());

                        CloudPathManager.getInstance().getAuthManager().finishAuthentication();
                    }
                }
            };
        }

        return authListener;
    }

    /**
     * Shows the credit confirmation fragment.
     */
    protected void isCastAvailable() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(AnimRes.fade_in, AnimRes.fade_out);
        // Uses the video field, so extras must be unwrapped before this runs.
        fragmentTransaction.replace(CommonUiViewIds.contentFrame, CreditConfirmationFragment.newInstance(video));
        // System back does not pop this entry, because onBackPressed calls onAuthSuccess instead
        // of super.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            video = Parcels.unwrap(extras.getParcelable("video"));
        }
        // Runs before the fragment is shown, so the router the fragment fetches already has this
        // activity as delegate.
        initViewModel();
        setBackArrowMode();
        setupViews();
        isCastAvailable();

    }

    protected void startAuthentication(Video video) {
        CloudPathManager.getInstance().getAuthManager()
                .authenticate(this, NavigationManager.getInstance().getClassProvider().getAuthClass(), "mainAuthentication", video);
    }

    @Override
    public void onAuthRequired(Video video) {
        startAuthentication(video);
    }

    @Override
    public void onAuthFailed() {
        // Result 1501 is set before finish so the caller receives it.
        setResult(1501);
        finish();
    }

    @Override
    public void onAuthSuccess() {
        finishWithSuccess();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever result code the returning activity gives is passed on unchanged, and this
        // activity then closes.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press ends the flow the same way as success: result 1499, then finish.
        onAuthSuccess();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Calls onNavigateBack, then still passes the item to super.
            onNavigateBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initCastButton returns the cached listener, so onStop unregisters the exact object
        // registered here.
        EventBusManager.registerBus(initCastButton());
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusManager.unregisterBus(initCastButton());
    }

    /**
     * Returns this activity as the callback given to the router.
     */
    private UseCreditCallback observeAuthState() {
        return this;
    }
}
