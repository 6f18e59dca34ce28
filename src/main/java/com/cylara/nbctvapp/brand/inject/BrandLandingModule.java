/*
 * Holds the provision methods for the brand landing screen, and each factory class in this package
 * calls exactly one of them. Two methods return String: provideBrand reads the "BRAND" extra and
 * provideBrandTitle reads "BRAND_TITLE" from the launching activity's intent, so the bindings must
 * keep the two apart. providePresenter assembles BrandLandingViewModel2 from the interactor,
 * router, analytics, background event, preview coordinator, tracker and calculator.
 * provideBrandLandingPresenterProvider wraps that presenter in an InstanceViewModelFactory. The
 * remaining methods construct a new object on every call.
 */
package com.cylara.nbctvapp.brand.inject;

import android.app.Application;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.brands.analytics.BrandLandingAnalytics;
import com.cylara.commonui.components.ui.brands.analytics.BrandLandingAnalyticsImpl;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.brands.interactor.BrandLandingInteractor;
import com.cylara.commonui.components.ui.brands.interactor.BrandLandingInteractorImpl;
import com.cylara.commonui.components.ui.brands.router.BrandLandingRouter;
import com.cylara.commonui.components.ui.brands.router.BrandLandingRouterImpl;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.logic.util.StringUtils;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;
import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;
import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.Lazy;

public class BrandLandingModule {
    /**
     * The Lazy goes straight to ProgressTracker, so building the analytics is put off until the
     * tracker first asks for it.
     */
    ProgressTracker provideBrandLandingDelegate(
            Lazy<BrandLandingAnalytics> analyticsLazy
    ) {
        return new ProgressTracker(analyticsLazy);
    }

    KeyDownPressedEvent provideKeyDownPressedEvent() {
        return new KeyDownPressedEvent();
    }

    BrandLandingRouter provideBrandLandingRouter() {
        return new BrandLandingRouterImpl();
    }

    /**
     * The parameter order here differs from the constructor call below. backgroundEvent comes
     * before previewCoordinator in this signature but after it in the BrandLandingViewModel2 call,
     * so keep both orders in mind when reordering.
     */
    BrandLandingViewModel2 providePresenter(
            final BrandLandingInteractor interactor,
            final BrandLandingRouter router,
            final BrandLandingAnalytics analytics,
            final GradientBackgroundEvent backgroundEvent,
            final PreviewCoordinator previewCoordinator,
            final ProgressTracker progressTracker,

            final LeadDimensionCalculator leadDimensionCalculator
    ) {
        return new BrandLandingViewModel2(
                interactor,
                router,
                analytics,
                previewCoordinator,
                backgroundEvent,
                progressTracker,
                leadDimensionCalculator
        );
    }

    /**
     * getStringExtra returns null when the extra is absent. The result passes through
     * StringUtils.defaultString with "" as the fallback before it is returned.
     */
    String provideBrandTitle(BrandLandingActivity activity) {
        return StringUtils.defaultString(activity.getIntent().getStringExtra("BRAND_TITLE"), "");
    }

    LeadDimensionCalculator provideLeadDimensionCalculator(BrandLandingActivity activity) {
        return new LeadDimensionCalculator(activity, false);
    }

    /**
     * The brandId here is whichever String the binding supplies. BrandLandingInteractorFactory
     * forwards its brand provider into this slot.
     */
    BrandLandingInteractor provideBrandLandingInteractor(
            UserRepository userRepository,
            SearchRepository searchRepository,
            String brandId
    ) {
        // brandId moves to the first position for the impl, ahead of the two repositories.
        return new BrandLandingInteractorImpl(brandId, userRepository, searchRepository);
    }

    /**
     * Wraps a presenter that is already built, so the presenter's dependencies are resolved before
     * this factory exists.
     */
    InstanceViewModelFactory<BrandLandingViewModel2> provideBrandLandingPresenterProvider(BrandLandingViewModel2 presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }

    BrandLandingAnalytics provideBrandLandingAnalytics(Application application, String brand) {
        return new BrandLandingAnalyticsImpl(application, brand);
    }

    GradientBackgroundEvent provideGradientBackgroundEvent() {
        return new GradientBackgroundEvent();
    }

    /**
     * Same pattern as provideBrandTitle, but it reads the "BRAND" extra and uses "" as the
     * defaultString fallback.
     */
    String provideBrand(BrandLandingActivity activity) {
        return StringUtils.defaultString(activity.getIntent().getStringExtra("BRAND"), "");
    }
}
