/*
 * Builds the parts of the out-of-package login screen, which the view model receives together: an
 * interactor over the user and search repositories, a router, an analytics reporter and the screen
 * data read from the activity intent. The factory classes in this package call these methods and
 * reject a null result.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import android.app.Application;
import android.os.Bundle;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;
import com.cylara.commonui.factory.InstanceViewModelFactory;

public class OutOfPackageNbcAuthModule {

    /**
     * Wraps an already built view model in an InstanceViewModelFactory.
     */
    InstanceViewModelFactory<OutOfPackageNbcAuthViewModel> viewModelFactory(OutOfPackageNbcAuthViewModel viewModel) {
        return new InstanceViewModelFactory<>(viewModel);
    }

    OutOfPackageNbcAuthViewModel provideViewModel(OutOfPackageNbcAuthInteractor interactor, OutOfPackageNbcAuthRouter router,
                                                  OutOfPackageNbcAuthAnalytics analytics, OutOfPackageData data) {
        return new OutOfPackageNbcAuthViewModel(interactor, router, analytics, data);
    }

    /**
     * Each call builds a new interactor on the two repositories passed in.
     */
    OutOfPackageNbcAuthInteractor provideInteractor(UserRepository userRepository, SearchRepository searchRepository) {
        return new OutOfPackageNbcAuthInteractorImpl(userRepository, searchRepository);
    }

    OutOfPackageNbcAuthRouter provideRouter() {
        return new OutOfPackageNbcAuthRouterImpl();
    }

    OutOfPackageNbcAuthAnalytics provideMainAnalytics(Application application) {
        return new OutOfPackageNbcAuthAnalyticsImpl(application);
    }

    /**
     * Reads the data the launching intent carried: first the bundle extra "data", then the
     * serializable stored under "out_of_package_key" in that bundle.
     */
    OutOfPackageData provideData(OutOfPackageNbcAuthActivity activity) {
        // If the intent has no such bundle, args is null and the next line throws.
        Bundle args = activity.getIntent().getBundleExtra("data");
        // A missing key yields null, which the data factory then rejects through checkNotNull.
        return (OutOfPackageData) args.getSerializable("out_of_package_key");
    }
}   // END OF CLASS.
