package com.cylara.nbctvapp.shows.bff;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;

import d.b.s;

/**
 * Shows-page data source built on the shared BFF interactor.
 */
public interface ShowsBffInteractor extends BffInteractor {
  s<Page> fetchPageData();
  /**
   * Fills the given ShowsData with one category's shows.
   */
  s<ShowsData> loadCategoryShows(String selectionMenuId, ShowsData showsData);
}
