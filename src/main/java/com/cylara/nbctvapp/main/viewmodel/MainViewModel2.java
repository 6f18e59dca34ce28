/*
 * View model for the main screen. It stores the selected menu item through MenuSelectionState:
 * saveContent writes the selection, and observeContent and getCurrentContent read it back. It also
 * exposes loading and gradient flags and a background image URL. updateBackground uses the
 * authentication manager taken from CloudPathManager at construction to build that URL from the
 * selected provider's id, and it shows the gradient only for an authenticated user.
 */
package com.cylara.nbctvapp.main.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.PlaybackDeviceManager;
import com.cylara.commonui.components.ui.main.analytics.MainAnalytics;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.interactor.MainInteractor;
import com.cylara.commonui.components.ui.main.router.MainRouter;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.nbctvapp.menu.MenuItemKey;
import com.cylara.nbctvapp.menu.MenuSelectionState;
import com.cylara.nbctvapp.menu.MenuStateController;

public class MainViewModel2 extends BaseViewModel<MainRouter, MainInteractor, MainAnalytics> {
    private final MenuStateController pageHelper;
    private final GradientBackgroundEvent gradientEvent;
    private final MenuSelectionState repository;
    /**
     * Captured once in the constructor, so later calls use whichever manager CloudPathManager
     * returned at that time.
     */
    private PlaybackDeviceManager cloudPathConfig;

    /**
     * Returned by resetState; nothing in this class writes a value to it.
     */
    private MutableLiveData<MenuItemKey> contents = new MutableLiveData<>();
    /**
     * Read through getLoading3 and written through setLoading3.
     */
    private ObservableBoolean loading4 = new ObservableBoolean(false);
    /**
     * Starts true, so the gradient shows until updateBackground is first called.
     */
    private ObservableBoolean gradientVisible = new ObservableBoolean(true);
    private MutableLiveData<String> backgroundUrl = new MutableLiveData<>();

    public MainViewModel2(MainInteractor interactor, MainRouter router, MainAnalytics analytics, GradientBackgroundEvent gradientEvent, MenuStateController pageHelper, MenuSelectionState repository) {
        super(interactor, router, analytics);
        this.pageHelper = pageHelper;
        this.gradientEvent = gradientEvent;
        // The manager is fetched before the repository is assigned; the two steps do not depend on
        // each other.
        cloudPathConfig = CloudPathManager.getInstance().getAuthManager();
        this.repository = repository;
    }

    public MutableLiveData<MenuItemKey> resetState() {
        return contents;
    }

    public GradientBackgroundEvent getGradientEvent() {
        return gradientEvent;
    }

    public ObservableBoolean getLoading3() {
        return loading4;
    }

    public MenuStateController getPageHelper() {
        return pageHelper;
    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void onInitialize() {

    }

    /**
     * Writes the selection into the shared MenuSelectionState rather than into contents, so only
     * observers of observeContent see it.
     */
    public void saveContent(MenuItemKey menuItemKey) {
        this.repository.setSelectedItem(menuItemKey);
    }

    public MutableLiveData<String> getBackgroundUrl() {
        return backgroundUrl;
    }

    public void updateBackground(boolean isVisible) {
        // Each call rechecks authentication, so a sign-out takes effect the next time the
        // background is updated.
        if (cloudPathConfig.isAuthenticated()) {

            AppConfig appConfig = AppConfig.getInstance();
            // The URL is the provider image base followed by a slash and the selected provider's
            // id, for example base "img" and id "7" give "img/7". This assumes a selected provider
            // exists whenever the user is authenticated.
            String url = appConfig.getProviderImageBaseUrl() + "/" + cloudPathConfig.getSelectedProvider().getId();
            gradientVisible.set(isVisible);
            // LiveData.setValue must be called on the main thread, so updateBackground has to be
            // called there too.
            backgroundUrl.setValue(url);
        } else {
            // When unauthenticated, the gradient is hidden and backgroundUrl keeps its last value.
            gradientVisible.set(false);
        }

    }

    public LiveData<MenuItemKey>  observeContent() {
        return this.repository.getSelectedItemLiveData();
    }

    public void setLoading3(boolean loading) {
        loading4.set(loading);
    }

    public MenuSelectionState getRepository() {
        return repository;
    }

    /**
     * Reads the current value directly; it can be null before anything has been selected.
     */
    public MenuItemKey getCurrentContent(){
        return this.repository.getSelectedItemValue();
    }

    public ObservableBoolean getGradientVisible() {
        return gradientVisible;
    }
}
