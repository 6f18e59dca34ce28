/*
 * View model for the main screen that plugs into the shared router, interactor and analytics base
 * class but does nothing on initialize or retry.
 */
package com.cylara.commonui.components.ui.main.viewmodel;

import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.components.ui.main.analytics.MainAnalytics;
import com.cylara.commonui.components.ui.main.interactor.MainInteractor;
import com.cylara.commonui.components.ui.main.router.MainRouter;

public class MainViewModel extends BaseViewModel<MainRouter, MainInteractor, MainAnalytics> {
    @Override
    public void onRetry() {

    }
    @Override
    public void onInitialize() {

    }

    /**
     * The constructor is protected and passes null for all three collaborators to the base class.
     */
    protected MainViewModel() {
        super(null, null, null);
    }
}
