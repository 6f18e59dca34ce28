/*
 * Dagger members injector for ShowDetailsActivity. injectMembers calls get() once on each provider
 * per injection, the coordinator first and then the router, and writes the results into the
 * activity's package-private fields.
 */
package com.cylara.nbctvapp.ui.showdetails.view;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;

public final class ShowDetailsActivityMembersInjector implements MembersInjector<ShowDetailsActivity> {
    private final Provider<PreviewCoordinator> disposablesProvider;

    private final Provider<ShowDetailsRouter> routerProvider;

    public ShowDetailsActivityMembersInjector(Provider<PreviewCoordinator> disposablesProvider, Provider<ShowDetailsRouter> routerProvider) {
        this.disposablesProvider = disposablesProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<ShowDetailsActivity> create(Provider<PreviewCoordinator> disposablesProvider, Provider<ShowDetailsRouter> routerProvider) {
        return new ShowDetailsActivityMembersInjector(disposablesProvider, routerProvider);
    }

    @Override
    public void injectMembers(ShowDetailsActivity instance) {
        injectDisposables(instance, disposablesProvider.get());
        injectRouter(instance, routerProvider.get());
    }


    /**
     * The static setters assign one field each, so a field can be set without building an injector
     * instance.
     */
    public static void injectDisposables(ShowDetailsActivity instance, PreviewCoordinator disposables3) {
        instance.disposables3 = disposables3;
    }

    public static void injectRouter(ShowDetailsActivity instance, ShowDetailsRouter router) {
        instance.router = router;
    }

}
