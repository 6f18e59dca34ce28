/*
 * Binds the shared BffViewModel to this screen's router, interactor and analytics types. All
 * behaviour comes from the parent class; BffModule builds it through provideViewModel.
 */
package com.cylara.nbctvapp.bff.viewmodel;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.nbctvapp.bff.analytics.BffAnalyticsContract;
import com.cylara.nbctvapp.bff.interactor.BffContentInteractor;
import com.cylara.nbctvapp.bff.router.BffRouterContract;

public class BffContentViewModel extends BffViewModel<BffRouterContract, BffContentInteractor, BffAnalyticsContract> {

    public BffContentViewModel(BffContentInteractor interactor,
                                   BffRouterContract router,
                                   BffAnalyticsContract analytics) {
        // The interactor, router and analytics are passed to the parent constructor in the same
        // order.
        super(interactor, router, analytics);

    }

}
