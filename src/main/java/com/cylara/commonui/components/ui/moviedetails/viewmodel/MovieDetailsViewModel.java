/*
 * Adds no behaviour of its own: it passes its five dependencies unchanged to ShowDetailsViewModel,
 * so a movie page loads, tracks and navigates like a show page, with the same interactor, router
 * and analytics types.
 */
package com.cylara.commonui.components.ui.moviedetails.viewmodel;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;

/**
 * The movie details screen: a show details page of a movie.
 */
public class MovieDetailsViewModel extends ShowDetailsViewModel {

    /**
     * The router arrives here as navigator but is the same ShowDetailsRouter type the parent
     * takes.
     */
    public MovieDetailsViewModel(ShowDetailsInteractor interactor, ShowDetailsRouter navigator, ShowDetailsAnalytics analytics,
                                 GradientBackgroundEvent gradientBackgroundEvent, PreviewCoordinator previewCoordinator) {
        super(interactor, navigator, analytics, gradientBackgroundEvent, previewCoordinator);
    }
}
