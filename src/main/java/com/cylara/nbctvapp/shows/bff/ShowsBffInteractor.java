/*
 * A BFF interactor that can also load the shows page and fill a ShowsData with the shows for one
 * selected category.
 */
package com.cylara.nbctvapp.shows.bff;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;

import io.reactivex.Single;

public interface ShowsBffInteractor extends BffInteractor {
  Single<Page> fetchPageData();
  Single<ShowsData> loadCategoryShows(String selectionMenuId, ShowsData showsData);
}
