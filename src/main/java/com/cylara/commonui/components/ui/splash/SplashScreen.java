/*
 * Runs the startup sequence: injects the ConfigProvider, lays out the splash, optionally starts a
 * video, then loads the app config and starts CloudPath before opening the main screen. The first
 * load and each retry go through loadConfiguration, which resets the views to loading; a failure
 * swaps in the error text and retry button. Subclasses adjust this through isVideoSplash,
 * playSplashVideo, showRetry and initViews.
 */
package com.cylara.commonui.components.ui.splash;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.R;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.NavigationManager;

import javax.inject.Inject;

import app.config.store.ConfigProvider;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Start screen: shows the splash (a video where the app has one) while the playback and sign-in
 * configuration loads, then opens the main screen; when loading fails it offers a retry.
 */
public abstract class SplashScreen extends AppCompatActivity {

    protected View errorView;
    protected View loadingView;
    protected MediaPlayer videoPlayer;
    private View retryButton;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    ConfigProvider configProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // configProvider is filled in before any later step of onCreate reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        initViews();
        // The video starts before loading begins and both run side by side; startApp does not wait
        // for it.
        if (isVideoSplash()) {
            playSplashVideo();
        }
        loadConfiguration();
    }

    protected void initViews() {
        errorView = findViewById(R.id.errorMessage);
        retryButton = findViewById(R.id.retryButtonSplash);
        // The loading view is found by type from the content root, so it needs no id in the
        // layout.
        loadingView = findLoadingView((ViewGroup) findViewById(android.R.id.content));
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
            retryButton.setOnClickListener(v -> loadConfiguration());
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first in child order: the first ThreeDotLoadingView met is returned, null if the tree
     * has none.
     */
    private View findLoadingView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ThreeDotLoadingView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findLoadingView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads the app config, then the playback and sign-in configuration; the main screen opens once it is in, the retry shows if it fails.
     */
    private void loadConfiguration() {
        // Reset to the loading state first, since a retry reaches here with the error views shown.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Each call adds a new subscription to disposables; the config is fetched on the io
        // scheduler, while storing it and starting CloudPath run on the main thread because of the
        // observeOn before flatMapCompletable.
        disposables.add(configProvider.getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(config -> {
                    AppConfig.getInstance().setRemoteConfig(config);
                    // The CloudPath completion, not the config alone, decides when the main screen
                    // opens; an error in either step leads to showRetry.
                    return CloudPathManager.getInstance()
                            .initIfNotLoggedIn(getApplication(), MParticleAuthManager.getInstance().getSessionId(),
                                    NBCAuthManager.getInstance().getUserIdString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startApp, throwable -> showRetry()));
    }

    /**
     * Whether the splash plays a video; false unless overridden.
     */
    public boolean isVideoSplash() {
        return false;
    }

    protected void playSplashVideo() {
    }

    protected void showRetry() {
        showRetryLayout();
    }

    protected void showRetryLayout() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the main screen, passing on this screen's link and extras (deep link parts), and closes.
     */
    protected void startApp() {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
        // Extras and the link are copied so a deep link that opened the splash reaches the main
        // screen; a null link is copied as null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        if (getIntent() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        // Finishing removes the splash, so back from the main screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // clear disposes a config load still running, so its callbacks never reach this destroyed
        // screen.
        disposables.clear();
        super.onDestroy();
    }
}
