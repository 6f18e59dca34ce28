/*
 * Configures the shared BFF interactor for the multi-brand all-shows page and adds two loaders on
 * top of it. The four config getters tell the base class which operation, variables type, page
 * query and page id to use. fetchPageData reduces the base page stream to its first item.
 * loadCategoryShows fetches the lazy brand-series config for the current user and a selection id,
 * then writes the result into the ShowsData it was given.
 */
package com.cylara.nbctvapp.shows.bff;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.LazyBrandSeriesResponse;
import com.cylara.data.model.api.bff.LinksSelectableGroupSection;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.shows.ShowsData;
import com.cylara.data.model.api.bff.shows.ShowsDataMapper;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class ShowsBffInteractorImpl extends BffInteractorImpl implements ShowsBffInteractor {

  private final UserRepository userRepository;

  public ShowsBffInteractorImpl(UserRepository userRepository,
      SearchRepository searchRepository) {
    super(userRepository, searchRepository);
    this.userRepository = userRepository;
  }

  @Override
  public BffRequest.Variables.OperationName getBffConfig() {
    return BffRequest.Variables.OperationName.BONANZA_PAGE;
  }

  @Override
  public BffRequest.Variables.VariablesType getDeviceInfo() {
    return BffRequest.Variables.VariablesType.PAGE;
  }

  @Override
  public Page.PageQuery getPageParams() {
    return Page.PageQuery.BONANZA;
  }

  @Override
  public String getPageId() {
    return BffRequest.Variables.LandingPage.MULTI_BRAND_ALL_SHOWS.toString();
  }

  @Override
  public Single<Page> fetchPageData() {
    // Only the first page emitted is used. If the stream completes without emitting, the Single
    // fails with NoSuchElementException.
    return fetchPage().firstOrError();
  }

  @Override
  public Single<ShowsData> loadCategoryShows(final String selectionMenuId, final ShowsData showsData) {
    // Loads for the current user id as read at call time.
    return userRepository.fetchConfig(userRepository.getUserId(), selectionMenuId)
        .firstOrError()
        .subscribeOn(Schedulers.newThread())
        .map(new Function<LazyBrandSeriesResponse, ShowsData>() {
          @Override
          public ShowsData apply(LazyBrandSeriesResponse lazyBrandSeriesResponse) {
            // The response holds a single section. It is wrapped in a one-element list, which
            // replaces any sections already stored in showsData.
            LinksSelectableGroupSection data = lazyBrandSeriesResponse.getData().getLinksSelectableGroupSection();
            showsData.setLinksSelectableGroupSections(Arrays.asList(data));
            showsData.setShowsForCategories(ShowsDataMapper.createGridBasedOnItsLabel(data.getData()));
            // The caller's ShowsData instance is changed in place and returned, not copied.
            return showsData;
          }
        })
        .observeOn(AndroidSchedulers.mainThread());
  }
}
