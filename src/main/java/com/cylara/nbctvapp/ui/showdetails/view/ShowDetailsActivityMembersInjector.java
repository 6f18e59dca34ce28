package com.cylara.nbctvapp.ui.showdetails.view;

import c.b_2;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;

public final class ShowDetailsActivityMembersInjector implements b_2<ShowDetailsActivity> {

    /**
     * Called by the injection framework after construction; the fields are package-private so they
     * can be assigned here.
     */
    public static void injectDisposables(ShowDetailsActivity instance, PreviewCoordinator disposables3) {
        instance.disposables3 = disposables3;
    }

    public static void injectRouter(ShowDetailsActivity instance, ShowDetailsRouter router) {
        instance.router = router;
    }

}
