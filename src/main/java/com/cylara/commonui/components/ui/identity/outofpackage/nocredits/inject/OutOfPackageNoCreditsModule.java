/*
 * Dagger module that builds the no-credits screen's graph: the interactor from the repositories,
 * the router, analytics from the Application, and OutOfPackageData read from the launching
 * activity's intent. These feed provideViewModel, and viewModelProvider wraps its result in an
 * InstanceViewModelFactory. The generated factory classes call these package-private methods and
 * reject null returns.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import android.app.Application;

import app.data.repo.UserRepository;

import app.data.search.cache.SearchRepository;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalyticsImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouterImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;
import com.cylara.commonui.factory.InstanceViewModelFactory;

public class OutOfPackageNoCreditsModule {

    /**
     * Wraps the view model produced by provideViewModel in an InstanceViewModelFactory.
     */
    InstanceViewModelFactory<OutOfPackageNoCreditsViewModel> viewModelProvider(OutOfPackageNoCreditsViewModel viewModel) {
        return new InstanceViewModelFactory<>(viewModel);
    }

    /**
     * All four dependencies come from the other provide methods; data comes from provideData.
     */
    OutOfPackageNoCreditsViewModel provideViewModel(OutOfPackageNoCreditsInteractor interactor,
                                                    OutOfPackageNoCreditsRouter router,
                                                    OutOfPackageNoCreditsAnalytics analytics,
                                                    OutOfPackageData data) {
        return new OutOfPackageNoCreditsViewModel(interactor, router, analytics, data);
    }

    OutOfPackageNoCreditsInteractor provideInteractor(UserRepository userRepository, SearchRepository searchRepository) {
        return new OutOfPackageNoCreditsInteractorImpl(userRepository, searchRepository);
    }

    OutOfPackageNoCreditsRouter provideRouter() {
        return new OutOfPackageNoCreditsRouterImpl();
    }

    OutOfPackageNoCreditsAnalytics provideMainAnalytics(Application application) {
        return new OutOfPackageNoCreditsAnalyticsImpl(application);
    }

    /**
     * The intent must carry a bundle extra named "data" that holds a Serializable OutOfPackageData
     * under "out_of_package_key". A missing bundle throws a NullPointerException here. A missing
     * key yields null, which ProvideDataFactory then rejects. A value of another type fails the
     * cast.
     */
    OutOfPackageData provideData(OutOfPackageNoCreditsActivity activity) {
        return (OutOfPackageData) activity.getIntent().getBundleExtra("data").getSerializable("out_of_package_key");
    }
}
