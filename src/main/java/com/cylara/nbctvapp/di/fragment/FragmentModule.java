/*
 * Holds the construction logic for the shows screen's dependencies, and each Factory class in this
 * package calls exactly one of its methods. The pieces feed into one another: the interactor,
 * navigator, analytics, progress tracker and deep link data become constructor arguments of
 * BrandViewModel, which is then wrapped in an InstanceViewModelFactory. Every method builds a new
 * object on each call, so any sharing of instances is left to whoever calls them.
 */
package com.cylara.nbctvapp.di.fragment;

import android.app.Application;
import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.commonui.deeplink.DeeplinkData;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.shows.analytics.ShowsAnalytics2;
import com.cylara.nbctvapp.shows.analytics.ShowsAnalyticsImpl;
import com.cylara.nbctvapp.shows.bff.ShowsBffInteractor;
import com.cylara.nbctvapp.shows.bff.ShowsBffInteractorImpl;
import com.cylara.nbctvapp.brand.BrandViewModel;
import com.cylara.nbctvapp.shows.contract.ShowsContract;
import com.cylara.nbctvapp.shows.contract.ShowsContractImpl;
import com.cylara.nbctvapp.shows.ui.ShowsFragment;
import dagger.Lazy;

public class FragmentModule {
    /**
     * The analytics dependency arrives as a Lazy, so the tracker is built without creating
     * ShowsAnalytics2 until the tracker first asks for it.
     */
    ProgressTracker provideProgressTracker(Lazy<ShowsAnalytics2> wrapper) {
        return new ProgressTracker(wrapper);
    }

    ShowsContract provideNavigator() {
        return new ShowsContractImpl();
    }

    /**
     * Arguments are forwarded positionally, so this parameter order must match BrandViewModel's
     * constructor and the order FragmentPresenterFactory passes them in.
     */
    BrandViewModel provideFragmentPresenter(ShowsBffInteractor dataSource, ShowsContract navigator, ShowsAnalytics2 appRepository, PreviewCoordinator common, SearchRepository helper, MenuStateController model, ProgressTracker wrapper, DeeplinkData deepLink) {
        return new BrandViewModel(dataSource, navigator, appRepository, common, helper, model, wrapper, deepLink);
    }

    ShowsBffInteractor provideDataSource(UserRepository context, SearchRepository repository) {

        return new ShowsBffInteractorImpl(context, repository);
    }

    ShowsAnalytics2 provideAppRepository(Application application) {
        return new ShowsAnalyticsImpl(application);
    }

    // Builds the deep link data from the fragment arguments, or an empty one when there are none.
    DeeplinkData provideDeepLinkInfo(ShowsFragment fragment){
        if(fragment.getArguments() != null) {
            // getString with a default gives an empty string instead of null when a key is absent
            // or maps to null, so DeeplinkData receives two non-null strings in this branch.
            String playListId = fragment.getArguments().getString("deep_link_part_2", "");
            String theme = fragment.getArguments().getString("deep_link_part_3", "");
            return new DeeplinkData(playListId, theme);
        }else{
            return new DeeplinkData();
        }
    }

    InstanceViewModelFactory<BrandViewModel> provideViewModelProvider(BrandViewModel fragmentPresenter) {
        return new InstanceViewModelFactory<>(fragmentPresenter);
    }
}
