package com.cylara.commonui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.fragments.BaseProviderFragment;
import com.cylara.logic.model.Video;

import org.parceler.Parcels;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider (MVPD) sign-in screen: the app's screen shows the provider list and the provider's web
 * sign-in; a picked provider comes back through startAuthentication.
 */
public abstract class MvpdAuthActivity extends ToolBarIdentityActivity implements BaseProviderFragment.ProviderCallback {

    /**
     * Video that needs the sign-in, from the "video" extra; null for a plain sign-in.
     */
    protected Video video;
    /**
     * Holds the screen's subscriptions; cleared in onDestroy so none outlives the screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it comes before the layout, the toolbar and onCreate2,
        // and must not touch views.
        onPreSetup(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The extra is optional; without it video stays null, which means a plain sign-in.
        Parcelable extra = getIntent().getParcelableExtra("video");
        if (extra != null) {
            video = Parcels.unwrap(extra);
        }
        // Needs the action bar that ToolBarActivity set from the layout's toolbar; with none, this
        // does nothing.
        setBackArrowMode();
        observeAuthState();
        // The provider list loads its providers itself; a later load only finds it there.
        showProviderList();
    }

    /**
     * Runs before the layout is set.
     */
    protected abstract void onPreSetup(Bundle savedInstanceState);

    /**
     * Follows the sign-in state; the provider list is shown once the providers are loaded.
     */
    protected abstract void observeAuthState();

    /**
     * Shows the provider list.
     */
    protected abstract void showProviderList();

    protected abstract void showWebAuth(String url);

    @Override
    protected int getLayoutResId() {
        return com.cylara.commonui.R.layout.activity_authentication;
    }

    /**
     * Whether the screen is still in use (not being destroyed).
     */
    protected boolean isScreenActive() {
        // False once finishing or destroyed; late callbacks should check it before touching views
        // or fragments.
        return !isFinishing() && !isDestroyed();
    }

    /**
     * The screen that the provider's sign-in returns to.
     */
    protected Activity getReturnActivity() {
        return this;
    }

    /**
     * The video the sign-in is for, null for a plain sign-in.
     */
    protected Video getVideo() {
        return video;
    }

    protected void trackCloseEvent() {
        // Only the action name is sent; the other fields go empty.
        MParticleAnalytics.trackClickAction(getApplicationContext(), "Close", "", "", "", null);
    }

    /**
     * Whether the screen's state is saved, after which fragment changes may not be committed.
     */
    protected boolean isStateSaved() {
        // A plain commit() made once this is true throws IllegalStateException.
        return getSupportFragmentManager().isStateSaved();
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions before super.onDestroy, so they stop before teardown; the
        // container stays usable.
        disposables.clear();
        super.onDestroy();
    }
}
