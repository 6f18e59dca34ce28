/*
 * Runs the MVPD sign-in screen. If the auth manager already reports authenticated, the activity
 * finishes at once. Otherwise it registers a callback that shows the provider list when MVPDs load
 * and clears loading on success or error. Choosing a provider turns loading on and asks the auth
 * manager to select it; while loading, keys other than back are reported as handled. On resume
 * during loading, a poll waits up to 10 seconds for authentication.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.PlaybackDeviceManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.fragments.WebAuthFragment;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.nbctvapp.databinding.AbstractLoadingBinding;
import com.cylara.nbctvapp.receivers.CapabilityRequestReceiver;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class MvpdAuthActivity extends com.cylara.commonui.activity.MvpdAuthActivity {
    /**
     * Set only by the auth callback; the poll in getVideoBrand reads it to know when to stop.
     */
    private boolean authenticated = false;
    private ProviderListFragment providerFragment;
    private AbstractLoadingBinding binding;

    /**
     * Mirrors the binding variable isLoading; change both only through setLoading.
     */
    private boolean loading;

    @NonNull
    private String showAuthFragment() {
        if (buildVideoArgs()) {
            return "Live Stream";
        } else if (readVideoFromIntent()) {
            return "VOD Asset";
        } else {
            return "MVPD Login";
        }
    }

    private boolean buildVideoArgs() {
        return video != null && video.isLive();
    }

    private boolean readVideoFromIntent() {
        return video != null && !video.isLive();
    }

    @SuppressLint("CheckResult")
    private void getVideoBrand() {
        // Each one-second timer is followed by a check of authenticated, and the timer repeats
        // until that check is true; the 10-second timeout errors otherwise. For example, if
        // authenticated turns true at 3.5 s, the chain completes at the 4 s tick. Both outcomes
        // clear loading.
        getDisposables().add(Completable.timer(1L, TimeUnit.SECONDS, Schedulers.io())
                .repeatUntil(() -> authenticated)
                .timeout(10L, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(() -> setLoading(false), throwable -> {
                    Timber.e("Timeout elapsed waiting for user to be authenticated.");
                    setLoading(false);
                }));
    }

    @Override
    protected void setupLayout() {
        // setLoading dereferences binding, so it needs this assignment first.
        binding = (AbstractLoadingBinding) DataBindingUtil.setContentView(this, getLayoutResId());
        // Binding variable isLoading carries the loading flag; it must receive the same value as the
        // field whenever it changes.
        binding.setVariable(BR.isLoading, loading);
    }

    @Override
    protected void observeAuthState() {

        // If already authenticated, no callback is registered and the screen closes.
        if (!CloudPathManager.getInstance().getAuthManager().isAuthenticated()) {
            CloudPathManager.getInstance().getAuthManager().registerCallback(new PlaybackDeviceManager.AuthCallback() {

                @Override
                public void onAuthenticated(AuthMVPD selectedMediaProvider) {
                    // Set before anything else so a running poll stops at its next tick.
                    authenticated = true;
                    setLoading(false);
                    LaunchDarklyManager2.fetchAudiences();
                    CapabilityRequestReceiver.broadcastCapabilities(getApplicationContext(), true);
                }

                @Override
                public void onError(ClientlessAuthResult error) {
                    setLoading(false);
                }

                @Override
                public void onMvpdsLoaded(List<AuthMVPD> mvpds) {
                    showProviderList();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void showProviderList() {
        // Committing a fragment transaction after state is saved throws IllegalStateException, so
        // the request is dropped instead.
        if (isStateSaved()) {
            return;
        }

        // The null check adds the list once, so repeated onMvpdsLoaded calls don't stack
        // fragments.
        if (!isFinishing() && isScreenActive() && providerFragment == null) {
            providerFragment = ProviderListFragment.newInstance(this);
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, providerFragment).commit();
        }
    }


    @Override
    public void onBackPressed() {
        // The referrer and close event are recorded only while unauthenticated, and the close
        // event only when the screen is active.
        if (!authenticated) {
            MParticleAnalytics.setRegistrationReferrer(showAuthFragment());
            if (isScreenActive()) {
                super.trackCloseEvent();
            }
        }

        // When the preference is false the back key clears search instead of closing;
        // without the provider list it closes as usual.
        if (!AppPreferences.getPreferences().getBoolean("preferredProvider", true) && providerFragment != null) {
            providerFragment.clearSearchText();
            providerFragment.resetSearchResults();
            providerFragment.toggleAndClearSearch();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For non-back keys super is skipped and loading is returned, so keys are swallowed while
        // loading; back always goes to super.
        return keyCode != KeyEvent.KEYCODE_BACK ? loading : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A loading state that survives into resume starts the poll so loading is eventually
        // cleared, at most after the 10-second timeout.
        if (loading) {
            getVideoBrand();
        }
    }

    @Override
    protected void showWebAuth(String url) {
        if (isStateSaved()) {
            return;
        }

        // Added on top of the contentFrame content, behind the same saved-state guard as the
        // provider list.
        WebAuthFragment webAuthFragment = WebAuthFragment.newInstance(url, MvpdAuthActivity.this);
        getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, webAuthFragment).commit();
    }

    @Override
    protected void onPreSetup(Bundle savedInstanceState) {

    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        binding.setVariable(BR.isLoading, loading);
    }

    @Override
    public void startAuthentication(String id, String name, boolean b) {
        // Loading is turned on before the provider is selected, so the key lock is active while
        // the auth manager runs.
        setLoading(true);
        CloudPathManager.getInstance().getAuthManager().selectProvider(id, null, null);
        MParticleAnalytics.trackMvpdBypassClick(this, id, b);
    }
}
