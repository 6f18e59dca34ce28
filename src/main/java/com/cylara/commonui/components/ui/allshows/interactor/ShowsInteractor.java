/*
 * Declares how the shows screen loads data: one call fetches the whole shows page, and another
 * fetches one brand's shows using the current page data.
 */
package com.cylara.commonui.components.ui.allshows.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.shows.ShowsData;

import io.reactivex.Single;

public interface ShowsInteractor extends BffInteractor {
    Single<ShowsData> loadShowsForBrand(String brandName, ShowsData showsData);

    Single<ShowsData> loadAllShows();
}
